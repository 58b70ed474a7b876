package lib.module.cameragps;

/**
 * Color declarations.
 */
public final class R$color {
    /**
     * These are resource ids, not color values. Resolve them through the resources before drawing,
     * and keep them matching the packaged resources.
     */
    public static final int camera_gps_black_green = 0x7f060053;
    public static final int camera_gps_dark_gray = 0x7f060054;
    public static final int camera_gps_dark_green = 0x7f060055;
    public static final int camera_gps_dark_orange = 0x7f060056;
    public static final int camera_gps_divider_color = 0x7f060057;
    public static final int camera_gps_gray = 0x7f060058;
    public static final int camera_gps_green_stroke = 0x7f060059;
    public static final int camera_gps_light_gray = 0x7f06005a;
    public static final int camera_gps_light_green = 0x7f06005b;
    public static final int camera_gps_light_orange = 0x7f06005c;
    public static final int camera_gps_selector_radio_button = 0x7f06005d;
    public static final int camera_gps_stroke_color = 0x7f06005e;
    public static final int camera_gps_text_black = 0x7f06005f;
    public static final int camera_gps_text_black_70 = 0x7f060060;
    public static final int camera_gps_white = 0x7f060061;
    public static final int camera_gps_white_20 = 0x7f060062;
    public static final int camera_gps_white_70 = 0x7f060063;
    public static final int camera_gps_window_background = 0x7f060064;
}
