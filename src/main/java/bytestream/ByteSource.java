/*
 * Declares the minimal byte source: read into a Buffer, close and a Timeout.
 */
package bytestream;

import java.io.Closeable;
import java.io.IOException;

public interface ByteSource extends Closeable {
    @Override
    void close() throws IOException;

    long read(Buffer sink, long byteCount);

    Timeout timeout();
}
