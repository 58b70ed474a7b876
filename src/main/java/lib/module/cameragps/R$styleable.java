package lib.module.cameragps;

/**
 * Attribute declarations.
 */
public final class R$styleable {
    /**
     * styleable class to configure the custom text view
     */
    public static final int[] CameraGpsTextView = {
            0x7f0400ba
    };
    /**
     * <p>Index of the camera_gps_textAppearance attribute in CameraGpsTextView.</p>
     */
    public static final int CameraGpsTextView_camera_gps_textAppearance = 0;
}
