/*
 * Declares a buffered byte sink that is both a ByteSink and a NIO WritableByteChannel, exposing
 * its Buffer and an OutputStream view. It offers typed writes for raw bytes, integers, decimal
 * longs, ByteStrings and UTF-8 text, each returning a BufferedByteSink so calls can be chained.
 */
package bytestream;

import java.io.OutputStream;
import java.nio.channels.WritableByteChannel;

public interface BufferedByteSink extends ByteSink, WritableByteChannel {
    Buffer getBuffer();

    @Override // bytestream.ByteSink, java.io.Flushable
    void flush();

    OutputStream outputStream();

    BufferedByteSink write(byte[] source, int offset, int byteCount);

    BufferedByteSink writeByte(int value);

    BufferedByteSink writeByteArray(byte[] source);

    BufferedByteSink writeByteString(ByteString byteString);

    BufferedByteSink writeDecimalLong(long value);

    BufferedByteSink writeInt(int value);

    BufferedByteSink writeLong(long value);

    BufferedByteSink writeShort(int value);

    /**
     * Unlike the other writes, writeAll returns a long rather than the sink.
     */
    long writeAll(ByteSource source);

    BufferedByteSink writeUtf8(String text);

    BufferedByteSink writeUtf8Range(String text, int beginIndex, int endIndex);
}
