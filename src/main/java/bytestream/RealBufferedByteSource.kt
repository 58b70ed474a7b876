/*
 * Adapts an okio BufferedSource to BufferedByteSource: reads pull bytes from the underlying source
 * into okio's buffer as needed and consume them from there. buffer and getBuffer return one
 * wrapper over that live buffer. peek gives a second source whose reads leave this one's bytes in
 * place.
 */
package bytestream

import java.io.InputStream
import java.nio.ByteBuffer
import java.nio.charset.Charset
import okio.BufferedSource

internal class RealBufferedByteSource(private val delegate: BufferedSource) : BufferedByteSource {
    private val buffer = Buffer(delegate.buffer)

    override fun buffer() = buffer

    override fun getBuffer() = buffer

    override fun inputStream(): InputStream = delegate.inputStream()

    /**
     * Returns the index of the first byte that equals any byte of byteString, or -1 if the source
     * ends without one.
     */
    override fun indexOfAnyByteString(byteString: ByteString) = delegate.indexOfElement(byteString.delegate)

    override fun indexOfByteString(byteString: ByteString) = delegate.indexOf(byteString.delegate)

    /**
     * request returns false when the source ends before byteCount bytes are buffered; require
     * throws EOFException in that case instead.
     */
    override fun request(byteCount: Long) = delegate.request(byteCount)

    override fun require(byteCount: Long) = delegate.require(byteCount)

    override fun exhausted() = delegate.exhausted()

    override fun peek(): BufferedByteSource = RealBufferedByteSource(delegate.peek())

    /**
     * Reads to the end of the source.
     */
    override fun readAllByteString() = ByteString(delegate.readByteString())

    override fun readByte() = delegate.readByte()

    override fun readByteArray(): ByteArray = delegate.readByteArray()

    override fun readByteArrayOf(byteCount: Long): ByteArray = delegate.readByteArray(byteCount)

    override fun readByteString(byteCount: Long) = ByteString(delegate.readByteString(byteCount))

    override fun readAllTo(sink: ByteSink) = delegate.readAll(sink.asOkio())

    override fun readInt() = delegate.readInt()

    /**
     * The Le variants read little-endian: the bytes 01 00 00 00 give 1 from readIntLe and 16777216
     * from readInt.
     */
    override fun readIntLe() = delegate.readIntLe()

    override fun readLong() = delegate.readLong()

    override fun readLongLe() = delegate.readLongLe()

    override fun readShort() = delegate.readShort()

    override fun readShortLe() = delegate.readShortLe()

    override fun readString(charset: Charset) = delegate.readString(charset)

    override fun readUtf8(byteCount: Long) = delegate.readUtf8(byteCount)

    /**
     * Returns null at the end of the source; the line ending, \n or \r\n, is dropped.
     */
    override fun readUtf8Line(): String? = delegate.readUtf8Line()

    override fun readUtf8LineStrict(limit: Long) = delegate.readUtf8LineStrict(limit)

    override fun skip(byteCount: Long) = delegate.skip(byteCount)

    /**
     * Returns the index of the option that matched and was consumed, or -1 with nothing consumed.
     */
    override fun select(options: Options) = delegate.select(options.delegate)

    override fun read(sink: Buffer, byteCount: Long) = delegate.read(sink.delegate, byteCount)

    override fun read(sink: ByteBuffer) = delegate.read(sink)

    override fun timeout() = Timeout(delegate.timeout())

    override fun isOpen() = delegate.isOpen

    override fun close() = delegate.close()
}
