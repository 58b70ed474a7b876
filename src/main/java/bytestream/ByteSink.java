/*
 * Declares the minimal byte sink: write from a Buffer, flush, close and a Timeout.
 */
package bytestream;

import java.io.Closeable;
import java.io.Flushable;

public interface ByteSink extends Closeable, Flushable {
    @Override
    void close();

    @Override
    void flush();

    Timeout timeout();

    void write(Buffer source, long byteCount);
}
