package lib.module.cameragps;

/**
 * Attribute declarations.
 */
public final class R$attr {
    /**
     * Must equal the single entry of R$styleable.CameraGpsTextView, which refers to it at index 0.
     */
    public static final int camera_gps_textAppearance = 0x7f0400ba;
}
