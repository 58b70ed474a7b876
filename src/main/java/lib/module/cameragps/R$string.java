package lib.module.cameragps;

/**
 * Resource string declarations.
 */
public final class R$string {
    /**
     * These are string resource ids. Pass them to getString and never show the int itself as text.
     * The text for each id lives in the string resources, and the name alone ties a permission to
     * its message.
     */
    public static final int camera_gps_address_weather = 0x7f14008e;
    public static final int camera_gps_allow_location_access = 0x7f14008f;
    public static final int camera_gps_audio_record_permission = 0x7f140090;
    public static final int camera_gps_back = 0x7f140091;
    public static final int camera_gps_camera_permission = 0x7f140092;
    public static final int camera_gps_cancel = 0x7f140093;
    public static final int camera_gps_card_display = 0x7f140094;
    public static final int camera_gps_continue = 0x7f140095;
    public static final int camera_gps_degrees = 0x7f140096;
    public static final int camera_gps_dms = 0x7f140097;
    public static final int camera_gps_enable = 0x7f140098;
    public static final int camera_gps_enable_location_for_detailed_info = 0x7f140099;
    public static final int camera_gps_error_ffpmeg_process_canceled = 0x7f14009a;
    public static final int camera_gps_error_ffpmeg_process_failed = 0x7f14009b;
    public static final int camera_gps_error_folder_could_not_created_in_movies_directory = 0x7f14009c;
    public static final int camera_gps_error_info_view_could_not_saved = 0x7f14009d;
    public static final int camera_gps_error_target_file_could_not_created_in_folder = 0x7f14009e;
    public static final int camera_gps_error_target_file_is_not_valid = 0x7f14009f;
    public static final int camera_gps_error_video_uri_is_not_valid = 0x7f1400a0;
    public static final int camera_gps_exit = 0x7f1400a1;
    public static final int camera_gps_gallery = 0x7f1400a2;
    public static final int camera_gps_latitude = 0x7f1400a3;
    public static final int camera_gps_latlon_weather = 0x7f1400a4;
    public static final int camera_gps_location_permission = 0x7f1400a5;
    public static final int camera_gps_longitude = 0x7f1400a6;
    public static final int camera_gps_map_address = 0x7f1400a7;
    public static final int camera_gps_map_address_weather = 0x7f1400a8;
    public static final int camera_gps_map_latlon_weather = 0x7f1400a9;
    public static final int camera_gps_module_name = 0x7f1400aa;
    public static final int camera_gps_next = 0x7f1400ab;
    public static final int camera_gps_no_images_desc = 0x7f1400ac;
    public static final int camera_gps_no_images_title = 0x7f1400ad;
    public static final int camera_gps_no_videos_desc = 0x7f1400ae;
    public static final int camera_gps_no_videos_title = 0x7f1400af;
    public static final int camera_gps_okay = 0x7f1400b0;
    public static final int camera_gps_photo = 0x7f1400b1;
    public static final int camera_gps_processing = 0x7f1400b2;
    public static final int camera_gps_record_could_not_added = 0x7f1400b3;
    public static final int camera_gps_refresh = 0x7f1400b4;
    public static final int camera_gps_retry = 0x7f1400b5;
    public static final int camera_gps_save = 0x7f1400b6;
    public static final int camera_gps_share = 0x7f1400b7;
    public static final int camera_gps_take_photo = 0x7f1400b8;
    public static final int camera_gps_take_video = 0x7f1400b9;
    public static final int camera_gps_type = 0x7f1400ba;
    public static final int camera_gps_video = 0x7f1400bb;
    public static final int camera_gps_write_storage_permission = 0x7f1400bc;
    public static final int camera_gps_you_should_give_audio_record_permission = 0x7f1400bd;
    public static final int camera_gps_you_should_give_camera_permission = 0x7f1400be;
    public static final int camera_gps_you_should_give_location_permission = 0x7f1400bf;
    public static final int camera_gps_you_should_give_write_storage_permission = 0x7f1400c0;
}
