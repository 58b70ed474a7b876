package lib.module.cameragps;

/**
 * Drawable declarations.
 */
public final class R$drawable {
    /**
     * These are drawable resource ids, not images. They must match the packaged resources, so
     * change them only together with the resource files.
     */
    public static final int camera_gps_bg_bottom_options = 0x7f080123;
    public static final int camera_gps_bg_inner_layout = 0x7f080124;
    public static final int camera_gps_ic_arrow_left = 0x7f080125;
    public static final int camera_gps_ic_arrow_right = 0x7f080126;
    public static final int camera_gps_ic_calendar = 0x7f080127;
    public static final int camera_gps_ic_check = 0x7f080128;
    public static final int camera_gps_ic_close = 0x7f080129;
    public static final int camera_gps_ic_download = 0x7f08012a;
    public static final int camera_gps_ic_gallery = 0x7f08012b;
    public static final int camera_gps_ic_play = 0x7f08012c;
    public static final int camera_gps_ic_retry = 0x7f08012d;
    public static final int camera_gps_ic_settings = 0x7f08012e;
    public static final int camera_gps_ic_share = 0x7f08012f;
    public static final int camera_gps_ic_sound_active = 0x7f080130;
    public static final int camera_gps_ic_sound_passive = 0x7f080131;
    public static final int camera_gps_ic_sun = 0x7f080132;
    public static final int camera_gps_ic_switch = 0x7f080133;
    public static final int camera_gps_ic_take_photo_or_video = 0x7f080134;
    public static final int camera_gps_ic_trash = 0x7f080135;
    public static final int camera_gps_ic_video = 0x7f080136;
    public static final int camera_gps_img_allow_loc = 0x7f080137;
    public static final int camera_gps_img_no_content = 0x7f080138;
    public static final int camera_gps_img_placeholder_video = 0x7f080139;
}
