/*
 * Adapts an okio BufferedSink to BufferedByteSink: writes land in okio's buffer and reach the
 * underlying sink when okio emits or flushes. Write methods return this adapter through apply, so
 * chained calls stay on the package's type.
 */
package bytestream

import java.io.OutputStream
import java.nio.ByteBuffer
import okio.BufferedSink

internal class RealBufferedByteSink(private val delegate: BufferedSink) : BufferedByteSink {
    /**
     * The buffer is wrapped once, so getBuffer always returns the same object, backed by the
     * sink's live okio buffer.
     */
    private val buffer = Buffer(delegate.buffer)

    override fun getBuffer() = buffer

    override fun flush() = delegate.flush()

    override fun outputStream(): OutputStream = delegate.outputStream()

    override fun write(source: ByteArray, offset: Int, byteCount: Int) =
        apply { delegate.write(source, offset, byteCount) }

    override fun writeByte(value: Int) = apply { delegate.writeByte(value) }

    override fun writeByteArray(source: ByteArray) = apply { delegate.write(source) }

    override fun writeByteString(byteString: ByteString) = apply { delegate.write(byteString.delegate) }

    override fun writeDecimalLong(value: Long) = apply { delegate.writeDecimalLong(value) }

    /**
     * okio writes ints, longs and shorts big-endian; writeShort keeps only the low 16 bits of
     * value.
     */
    override fun writeInt(value: Int) = apply { delegate.writeInt(value) }

    override fun writeLong(value: Long) = apply { delegate.writeLong(value) }

    override fun writeShort(value: Int) = apply { delegate.writeShort(value) }

    /**
     * Reads source until it is exhausted and returns the total number of bytes taken from it.
     */
    override fun writeAll(source: ByteSource) = delegate.writeAll(source.asOkio())

    override fun writeUtf8(text: String) = apply { delegate.writeUtf8(text) }

    /**
     * endIndex is exclusive: writeUtf8Range("hello", 1, 3) writes "el".
     */
    override fun writeUtf8Range(text: String, beginIndex: Int, endIndex: Int) =
        apply { delegate.writeUtf8(text, beginIndex, endIndex) }

    override fun write(source: Buffer, byteCount: Long) = delegate.write(source.delegate, byteCount)

    override fun write(source: ByteBuffer) = delegate.write(source)

    override fun timeout() = Timeout(delegate.timeout())

    override fun isOpen() = delegate.isOpen

    override fun close() = delegate.close()
}
