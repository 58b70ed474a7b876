/*
 * Declares a buffered byte source that is both a ByteSource and a NIO ReadableByteChannel, with
 * access to its Buffer and an InputStream view. It adds ByteString searches, request and require
 * checks on available bytes, peeking, skipping, selection against Options, and reads of bytes,
 * integers and text.
 */
package bytestream;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public interface BufferedByteSource extends ByteSource, ReadableByteChannel {
    Buffer buffer();

    Buffer getBuffer();

    InputStream inputStream();

    long indexOfAnyByteString(ByteString byteString);

    long indexOfByteString(ByteString byteString);

    boolean request(long byteCount);

    void require(long byteCount);

    boolean exhausted();

    BufferedByteSource peek();

    ByteString readAllByteString();

    byte readByte();

    byte[] readByteArray();

    byte[] readByteArrayOf(long byteCount);

    ByteString readByteString(long byteCount);

    long readAllTo(ByteSink sink);

    int readInt();

    int readIntLe();

    /**
     * Of the reads, only the long, short and line variants declare EOFException; the int and byte
     * reads declare no checked exception.
     */
    long readLong() throws EOFException;

    long readLongLe() throws EOFException;

    short readShort() throws EOFException;

    short readShortLe() throws EOFException;

    String readString(Charset charset);

    String readUtf8(long byteCount);

    String readUtf8Line() throws EOFException;

    String readUtf8LineStrict(long limit) throws EOFException;

    void skip(long byteCount);

    int select(Options options);
}
