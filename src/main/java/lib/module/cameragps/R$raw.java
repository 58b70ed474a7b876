package lib.module.cameragps;

/**
 * Raw resource declarations.
 */
public final class R$raw {
    /**
     * Id of a raw file that is shipped unparsed and opened as a stream.
     */
    public static final int lottie_recording = 0x7f130009;
}
