/*
 * Checks that ImageHeaderHelper asks each parser in turn and hands each one the image from its
 * first byte, for both streams and buffers. A first parser that reads four bytes and knows nothing
 * comes before Glide's default parser. The right orientation and type therefore only come out if
 * the helper rewinds between parsers.
 */
package com.bumptech.glide.load

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser
import java.io.ByteArrayInputStream
import java.io.FilterInputStream
import java.io.InputStream
import java.nio.ByteBuffer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ImageHeaderHelperTest {
    // SOI, then an APP1 "Exif" segment: big-endian TIFF header, one IFD entry Orientation (0x0112,
    // SHORT, 1) = 6 (rotate 90), no next IFD; then EOI.
    private val jpeg = (intArrayOf(0xFF, 0xD8, 0xFF, 0xE1, 0, 34) + "Exif".map { it.code } +
        intArrayOf(0, 0, 'M'.code, 'M'.code, 0, 42, 0, 0, 0, 8, 0, 1, 0x01, 0x12, 0, 3, 0, 0, 0, 1, 0, 6, 0, 0, 0, 0, 0, 0, 0xFF, 0xD9))
        .map { it.toByte() }.toByteArray()

    // Reads part of the header and knows nothing, so the helper must hand the next parser the image from its start.
    private val unknowing = object : ImageHeaderParser {
        override fun getType(stream: InputStream) = ImageHeaderParser.ImageType.UNKNOWN.also { stream.skip(4) }
        // Moves the buffer's position, which the helper must undo before the next parser.
        override fun getType(buffer: ByteBuffer) = ImageHeaderParser.ImageType.UNKNOWN.also { buffer.position(4) }
        override fun getOrientation(stream: InputStream, pool: ArrayPool) =
            ImageHeaderParser.UNKNOWN_ORIENTATION.also { stream.skip(4) }
        override fun getOrientation(buffer: ByteBuffer, pool: ArrayPool) =
            ImageHeaderParser.UNKNOWN_ORIENTATION.also { buffer.position(4) }
    }
    private val parsers = listOf(unknowing, DefaultImageHeaderParser())
    /**
     * The array pool the parsers may borrow byte arrays from.
     */
    private val pool = LruArrayPool()

    /**
     * No mark support, so rewinding cannot rest on the caller's stream marking itself.
     */
    private fun unmarkable(): InputStream = object : FilterInputStream(ByteArrayInputStream(jpeg)) {
        override fun markSupported() = false
    }

    @Test
    fun orientationAndTypeFromAStreamOrABufferAskEachParserInTurn() {
        assertEquals(6, ImageHeaderHelper.getOrientation(parsers, unmarkable(), pool))
        assertEquals(ImageHeaderParser.ImageType.JPEG, ImageHeaderHelper.getType(parsers, unmarkable(), pool))
        assertEquals(6, ImageHeaderHelper.getOrientation(parsers, ByteBuffer.wrap(jpeg), pool))
        // The buffer form of getType takes no pool.
        assertEquals(ImageHeaderParser.ImageType.JPEG, ImageHeaderHelper.getType(parsers, ByteBuffer.wrap(jpeg)))
    }
}
