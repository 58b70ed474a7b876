/*
 * Each public getOrientation and getType overload turns one input (a rewindable file descriptor,
 * an InputStream or a ByteBuffer) into an OrientationReader or TypeReader callback. It then hands
 * that callback to getOrientationInternal or getTypeInternal, which walk the parsers in list
 * order. The callback gives one parser the input, then in a finally block puts the input back at
 * its starting position. That position is the only state the parsers share, and the loop relies on
 * the callback to restore it before the next parser runs.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.util.ByteBufferUtil;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Helpers that ask each header parser in turn for the orientation or type of one image and stop at
 * the first known answer. It does the work of Glide's ImageHeaderParserUtils under a name of its
 * own, since Glide itself has a class of that full name.
 */
public abstract class ImageHeaderHelper {

    /**
     * Each parser gets a new stream opened on the descriptor from rewindAndGet, so every parser
     * starts at the same position.
     */
    public static int getOrientation(final List<ImageHeaderParser> parsers,
      final ParcelFileDescriptorRewinder pfdRewinder, final ArrayPool byteArrayPool) throws IOException {
        return getOrientationInternal(parsers,
                new OrientationReader() {
                    @Override
                    public int getOrientationAndRewind(ImageHeaderParser parser) throws IOException {
                        // The stream is declared outside the try and null-checked in finally, so
                        // release only runs once the stream was built; if rewindAndGet or the
                        // FileInputStream constructor throws, only the closing rewind runs.
                        RecyclableBufferedInputStream is = null;
                        try {
                            is =
                                    new RecyclableBufferedInputStream(
                                            new FileInputStream(pfdRewinder.rewindAndGet().getFileDescriptor()),
                                            byteArrayPool);
                            // The buffered stream borrows its buffer from byteArrayPool, and the
                            // parser reads from the freshly rewound descriptor.
                            return parser.getOrientation(is, byteArrayPool);
                        } finally {
                            if (is != null) {
                                // Gives the stream's buffer back to byteArrayPool for reuse.
                                is.release();
                            }
                          // Runs in finally, so the descriptor is rewound even when the parser
                          // throws, and later readers start at the same place.
                          pfdRewinder.rewindAndGet();
                        }
                    }
                });
    }

    /**
     * The contract for getOrientationInternal's callback: return this parser's answer and leave
     * the input where the next parser can read it from the start.
     */
    public interface OrientationReader {
        int getOrientationAndRewind(ImageHeaderParser parser) throws IOException;
    }

    /**
     * A null stream gives UNKNOWN_ORIENTATION without calling any parser.
     */
    public static int getOrientation(
            List<ImageHeaderParser> parsers, final InputStream is, final ArrayPool byteArrayPool)
            throws IOException {
        if (is == null) {
            return ImageHeaderParser.UNKNOWN_ORIENTATION;
        }

        // Streams without mark support are wrapped in RecyclableBufferedInputStream before mark is
        // called on them.
        final InputStream stream = is.markSupported() ? is : new RecyclableBufferedInputStream(is, byteArrayPool);
        // Each parser may read up to 5 MiB before the stream is reset for the next one.
        stream.mark(5242880);

        // Every parser reads the same stream object, so without the reset a later parser would
        // start where an earlier one stopped.
        return getOrientationInternal(
                parsers,
                new OrientationReader() {
                    @Override
                    public int getOrientationAndRewind(ImageHeaderParser parser) throws IOException {
                        try {
                            // A parser that reads past the mark limit can make reset throw
                            // IOException, which then propagates out of the loop.
                            return parser.getOrientation(stream, byteArrayPool);
                        } finally {
                            // Reset in finally, so each later parser, and the caller after an
                            // exception, reads from the marked position.
                            stream.reset();
                        }
                    }
                });
    }

    /**
     * A null buffer gives UNKNOWN_ORIENTATION without calling any parser.
     */
    public static int getOrientation(
            List<ImageHeaderParser> parsers, final ByteBuffer buffer, final ArrayPool byteArrayPool)
            throws IOException {

        if (buffer == null) {
            return ImageHeaderParser.UNKNOWN_ORIENTATION;
        }

        return getOrientationInternal(
                parsers,
                new OrientationReader() {
                    @Override
                    public int getOrientationAndRewind(ImageHeaderParser parser) throws IOException {
                        try {
                            // The parser moves the buffer's position as it reads.
                            return parser.getOrientation(buffer, byteArrayPool);
                        } finally {
                            // Called after every parser, whether it returned or threw.
                            ByteBufferUtil.rewind(buffer);
                        }
                    }
                });
    }

    /**
     * Returns the first result that is not UNKNOWN_ORIENTATION, so list order sets priority and
     * later parsers are never called. An empty list, or all parsers unknown, gives
     * UNKNOWN_ORIENTATION. An exception from a parser ends the loop and propagates.
     */
    public static int getOrientationInternal(
            List<ImageHeaderParser> parsers, OrientationReader callback)
            throws IOException {
        // size is read once, so the list must not change while the loop runs.
        for (int i = 0, size = parsers.size(); i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            // The callback both asks the parser and restores the input, so the next iteration sees
            // the input from its start.
            int orientation = callback.getOrientationAndRewind(parser);

            // For example, with three parsers where the first gives UNKNOWN_ORIENTATION and the
            // second a known value, that value is returned; the input has been restored twice, and
            // the third parser never runs.
            if (orientation != ImageHeaderParser.UNKNOWN_ORIENTATION) {
                return orientation;
            }
        }

        return ImageHeaderParser.UNKNOWN_ORIENTATION;
    }

    /**
     * Type lookup on a descriptor, with the same rewind before and after each parser as in the
     * descriptor's getOrientation.
     */
    public static ImageHeaderParser.ImageType getType(
            List<ImageHeaderParser> parsers, final ParcelFileDescriptorRewinder pfdRewinder,
            final ArrayPool byteArrayPool)
            throws IOException {
        // Each parser gets a newly built stream on the rewound descriptor, so the parsers share
        // nothing but the descriptor's position.
        return getTypeInternal(
                parsers,
                new TypeReader() {
                    @Override
                    public ImageHeaderParser.ImageType getTypeAndRewind(ImageHeaderParser parser) throws IOException {
                        // This follows the same pattern as the descriptor's getOrientation:
                        // release only if the stream was built, then rewind whatever happened.
                        RecyclableBufferedInputStream is = null;
                        try {
                            is =
                                    new RecyclableBufferedInputStream(
                                            new FileInputStream(pfdRewinder.rewindAndGet().getFileDescriptor()),
                                            byteArrayPool);
                            // Type detection takes only the stream; the pool serves only as the
                            // source of the buffered stream's buffer.
                            return parser.getType(is);
                        } finally {
                            if (is != null) {
                                is.release();
                            }
                          pfdRewinder.rewindAndGet();
                        }
                    }
                });
    }

    /**
     * A null stream gives ImageType.UNKNOWN. Unlike the stream's getOrientation, getType is not
     * passed the pool.
     */
    public static ImageHeaderParser.ImageType getType(
            List<ImageHeaderParser> parsers, final InputStream is, final ArrayPool byteArrayPool)
            throws IOException {
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }

        // When the caller's stream can't mark, the wrapper is what gets marked and reset, and its
        // buffer comes from byteArrayPool.
        final InputStream stream = is.markSupported() ? is : new RecyclableBufferedInputStream(is, byteArrayPool);
        // Each parser may read up to 5 MiB before the stream is reset for the next one.
        stream.mark(5242880);

        return getTypeInternal(
                parsers,
                new TypeReader() {
                    @Override
                    public ImageHeaderParser.ImageType getTypeAndRewind(ImageHeaderParser parser) throws IOException {
                        try {
                            return parser.getType(stream);
                        } finally {
                            stream.reset();
                        }
                    }
                }
        );
    }

    /**
     * A null buffer gives ImageType.UNKNOWN. No pool is taken here.
     */
    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers, final ByteBuffer buffer)
            throws IOException {
        if (buffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }

        return getTypeInternal(
                parsers,
                new TypeReader() {
                    @Override
                    public ImageHeaderParser.ImageType getTypeAndRewind(ImageHeaderParser parser) throws IOException {
                        try {
                            return parser.getType(buffer);
                        } finally {
                            // Without this rewind, a later parser would find the buffer's position
                            // past the bytes the earlier parser read.
                            ByteBufferUtil.rewind(buffer);
                        }
                    }
                }
        );
    }

    /**
     * The first type that is not UNKNOWN wins. An empty list gives UNKNOWN.
     */
    public static ImageHeaderParser.ImageType getTypeInternal(
            List<ImageHeaderParser> parsers, TypeReader callback)
            throws IOException {
        for (int i = 0, size = parsers.size(); i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            ImageHeaderParser.ImageType type = callback.getTypeAndRewind(parser);

            // Only ImageType.UNKNOWN counts as no answer: any other type stops the loop, so a
            // parser earlier in the list wins even when a later one would also recognise the
            // image.
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }

        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * The contract for getTypeInternal's callback: return the type one parser reports, with the
     * input restored for the next parser.
     */
    public interface TypeReader {
        ImageHeaderParser.ImageType getTypeAndRewind(ImageHeaderParser parser) throws IOException;
    }
}
