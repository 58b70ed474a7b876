/*
 * Converts this package's sources and sinks to okio types and lets okio add buffering. The
 * buffered result is then wrapped back as RealBufferedByteSource or RealBufferedByteSink.
 */
package bytestream

import okio.buffer

/**
 * Puts a buffer in front of a source or sink; okio's buffered source and sink do the work.
 */
object BufferFactory {
    @JvmStatic
    fun bufferSource(source: ByteSource): BufferedByteSource = RealBufferedByteSource(source.asOkio().buffer())

    @JvmStatic
    fun bufferSink(sink: ByteSink): BufferedByteSink = RealBufferedByteSink(sink.asOkio().buffer())
}

internal fun ByteSource.asOkio(): okio.Source = object : okio.Source {
    // Each read wraps okio's buffer in a new Buffer, so the ByteSource writes straight into the
    // okio buffer.
    override fun read(sink: okio.Buffer, byteCount: Long) = this@asOkio.read(Buffer(sink), byteCount)

    override fun timeout() = this@asOkio.timeout().delegate

    override fun close() = this@asOkio.close()
}

internal fun ByteSink.asOkio(): okio.Sink = object : okio.Sink {
    // The same for sinks: the ByteSink takes its bytes from okio's own buffer through a fresh
    // wrapper.
    override fun write(source: okio.Buffer, byteCount: Long) = this@asOkio.write(Buffer(source), byteCount)

    override fun flush() = this@asOkio.flush()

    override fun timeout() = this@asOkio.timeout().delegate

    override fun close() = this@asOkio.close()
}
