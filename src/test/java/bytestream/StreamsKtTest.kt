/*
 * Exercises the byte stream adapters in StreamsKt: sources over an input stream, a file and a
 * socket, and a sink over a socket, each wrapped in a buffer. It also tests the check that tells
 * Android's getsockname failure apart.
 */
package bytestream

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File
import java.io.IOException
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class StreamsKtTest {
    @Test
    fun bufferSourceReadsLinesNumbersAndStringsFromAStream() {
        val bytes = ByteArrayOutputStream()
        DataOutputStream(bytes).apply {
            // DataOutputStream writes big-endian, the order that the buffer's readInt, readLong
            // and readShort expect. writeBytes writes one byte per character.
            writeBytes("first line\r\n"); writeInt(-7); writeLong(1L shl 40); writeShort(513); writeBytes("tail")
        }
        val source = StreamsKt.bufferSource(StreamsKt.sourceStream(ByteArrayInputStream(bytes.toByteArray())))
        // The line comes back without its CR LF ending.
        assertEquals("first line", source.readUtf8Line())
        assertEquals(-7, source.readInt())
        // 1 shl 40 needs more than four bytes, so a readLong that dropped the high half would
        // fail.
        assertEquals(1L shl 40, source.readLong())
        // 513 is 0x0201, so swapped bytes would read as 258.
        assertEquals(513.toShort(), source.readShort())
        assertEquals("tail", source.readUtf8(4))
        assertTrue(source.exhausted())
    }

    @Test
    fun sourceFileReadsTheFile() {
        val file = File.createTempFile("bytestream", ".txt").apply { deleteOnExit(); writeText("one\ntwo") }
        StreamsKt.bufferSource(StreamsKt.sourceFile(file)).use {
            assertEquals("one", it.readUtf8Line())
            // The last line has no newline and is still returned.
            assertEquals("two", it.readUtf8Line())
        }
    }

    @Test
    fun bufferSinkWritesToASocketThatSourceSocketReads() {
        ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { server ->
            Socket(InetAddress.getLoopbackAddress(), server.localPort).use { client ->
                server.accept().use { accepted ->
                    StreamsKt.bufferSink(StreamsKt.sinkSocket(client))
                        .writeUtf8("ping\n").writeInt(42).writeDecimalLong(-1234L).writeByteArray(byteArrayOf(9)).flush()
                    val source = StreamsKt.bufferSource(StreamsKt.sourceSocket(accepted))
                    // Strict: throws unless a newline comes within 16 bytes.
                    assertEquals("ping", source.readUtf8LineStrict(16))
                    assertEquals(42, source.readInt())
                    // writeDecimalLong writes ASCII digits, five bytes for -1234.
                    assertEquals("-1234", source.readUtf8(5))
                    assertEquals(9.toByte(), source.readByte())
                }
            }
        }
    }

    @Test
    fun isAndroidGetsocknameErrorNeedsTheMessageAndACause() {
        // True only with both the getsockname text and a cause; either one alone gives false.
        assertTrue(StreamsKt.isAndroidGetsocknameError(AssertionError("libcore: getsockname failed", IOException())))
        assertFalse(StreamsKt.isAndroidGetsocknameError(AssertionError("getsockname failed")))
        assertFalse(StreamsKt.isAndroidGetsocknameError(AssertionError("other", IOException())))
    }
}
