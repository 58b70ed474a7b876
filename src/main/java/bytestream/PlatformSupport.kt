/*
 * Each factory turns a JVM stream, file or socket into an okio Source or Sink with okio's
 * extensions, then wraps it in OkioByteSource or OkioByteSink. Those classes forward every call to
 * okio and rewrap the package's Buffer and Timeout types on the way.
 */
package bytestream

import java.io.File
import java.io.InputStream
import java.net.Socket
import okio.sink
import okio.source

/**
 * Sources and sinks over the JVM's streams, files and sockets; okio does the reading and writing.
 */
object PlatformSupport {
    @JvmStatic
    fun sourceStream(stream: InputStream): ByteSource = OkioByteSource(stream.source())

    /**
     * Declares no checked exception; a missing file still throws FileNotFoundException.
     */
    @JvmStatic
    fun sourceFile(file: File): ByteSource = OkioByteSource(file.source())

    @JvmStatic
    fun sourceSocket(socket: Socket): ByteSource = OkioByteSource(socket.source())

    @JvmStatic
    fun sinkSocket(socket: Socket): ByteSink = OkioByteSink(socket.sink())

    /**
     * Android's getsockname bug shows as an AssertionError with a cause and this message.
     */
    @JvmStatic
    fun isAndroidGetsocknameError(error: AssertionError): Boolean =
        error.cause != null && error.message?.contains("getsockname failed") == true
}

internal class OkioByteSource(private val delegate: okio.Source) : ByteSource {
    /**
     * Returns the number of bytes okio read into the wrapped buffer, or -1 at the end of the
     * source.
     */
    override fun read(sink: Buffer, byteCount: Long): Long = delegate.read(sink.delegate, byteCount)

    /**
     * Each call makes a new Timeout wrapper, but all of them wrap the same okio timeout, so a
     * setting made through any of them applies to this source.
     */
    override fun timeout() = Timeout(delegate.timeout())

    override fun close() = delegate.close()
}

internal class OkioByteSink(private val delegate: okio.Sink) : ByteSink {
    override fun write(source: Buffer, byteCount: Long) = delegate.write(source.delegate, byteCount)

    override fun flush() = delegate.flush()

    override fun timeout() = Timeout(delegate.timeout())

    override fun close() = delegate.close()
}
