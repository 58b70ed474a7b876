/*
 * Static entry points that pass each call unchanged to a helper. PlatformSupport builds raw
 * sources and sinks over streams, files and sockets, and BufferFactory wraps a raw source or sink
 * in a buffered one.
 */
package bytestream;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;

/**
 * Declared abstract, so it cannot be instantiated directly; every member is static.
 */
public abstract class StreamsKt {
    public static final ByteSource sourceStream(InputStream stream) {
        return PlatformSupport.sourceStream(stream);
    }

    public static final ByteSource sourceFile(File file) {
        return PlatformSupport.sourceFile(file);
    }

    public static final BufferedByteSource bufferSource(ByteSource source) {
        return BufferFactory.bufferSource(source);
    }

    public static final BufferedByteSink bufferSink(ByteSink sink) {
        return BufferFactory.bufferSink(sink);
    }

    /**
     * Only the socket-opening methods declare IOException.
     */
    public static final ByteSource sourceSocket(Socket socket) throws IOException {
        return PlatformSupport.sourceSocket(socket);
    }

    public static final boolean isAndroidGetsocknameError(AssertionError error) {
        return PlatformSupport.isAndroidGetsocknameError(error);
    }

    public static final ByteSink sinkSocket(Socket socket) throws IOException {
        return PlatformSupport.sinkSocket(socket);
    }
}
