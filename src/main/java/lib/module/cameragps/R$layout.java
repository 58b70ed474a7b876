package lib.module.cameragps;

/**
 * Layout resource declarations.
 */
public final class R$layout {
    /**
     * Each id names one layout file, and the views inside it are found with R$id values. Pass
     * these ids to setContentView or an inflater.
     */
    public static final int camera_gps_activity_gallery = 0x7f0d0054;
    public static final int camera_gps_activity_main = 0x7f0d0055;
    public static final int camera_gps_activity_preview = 0x7f0d0056;
    public static final int camera_gps_activity_result = 0x7f0d0057;
    public static final int camera_gps_dialog_card_display = 0x7f0d0058;
    public static final int camera_gps_layout_address_weather = 0x7f0d0059;
    public static final int camera_gps_layout_camera_gps_textview = 0x7f0d005a;
    public static final int camera_gps_layout_gallery_item = 0x7f0d005b;
    public static final int camera_gps_layout_latlon_weather = 0x7f0d005c;
    public static final int camera_gps_layout_map_address = 0x7f0d005d;
    public static final int camera_gps_layout_map_address_weather = 0x7f0d005e;
    public static final int camera_gps_layout_map_latlon_weather = 0x7f0d005f;
    public static final int camera_gps_layout_progress = 0x7f0d0060;
    public static final int camera_gps_layout_shimmer_info_loading = 0x7f0d0061;
}
