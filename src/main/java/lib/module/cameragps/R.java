package lib.module.cameragps;

/** The resource ids of this package; each must match the packaged resource table. */
public final class R {
    private R() {}

/**
 * Attribute declarations.
 */
public static final class attr {
    /**
     * Must equal the single entry of R$styleable.CameraGpsTextView, which refers to it at index 0.
     */
    public static final int camera_gps_textAppearance = 0x7f0400ba;
}

/**
 * Color declarations.
 */
public static final class color {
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

/**
 * Drawable declarations.
 */
public static final class drawable {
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

/**
 * Resource identifier declarations.
 */
public static final class id {
    /**
     * These are view ids for findViewById. The values are not consecutive, so never derive one id
     * from another or from its position in this list.
     */
    public static final int btn_back = 0x7f0a00d1;
    public static final int btn_cancel = 0x7f0a00d3;
    public static final int btn_close = 0x7f0a00d4;
    public static final int btn_enable = 0x7f0a00d8;
    public static final int btn_gallery = 0x7f0a00db;
    public static final int btn_load = 0x7f0a00e2;
    public static final int btn_next = 0x7f0a00ea;
    public static final int btn_ok = 0x7f0a00ec;
    public static final int btn_retry = 0x7f0a00f2;
    public static final int btn_save = 0x7f0a00f4;
    public static final int btn_share = 0x7f0a00f7;
    public static final int btn_switch = 0x7f0a00fa;
    public static final int btn_take_photo = 0x7f0a00fb;
    public static final int btn_take_photo_or_video = 0x7f0a00fc;
    public static final int camera_gps_ad_container = 0x7f0a010c;
    public static final int card = 0x7f0a010e;
    public static final int card_allow_location = 0x7f0a0112;
    public static final int card_map = 0x7f0a0115;
    public static final int divider_horizontal_first = 0x7f0a0174;
    public static final int divider_horizontal_second = 0x7f0a0175;
    public static final int divider_vertical_first = 0x7f0a0176;
    public static final int divider_vertical_second = 0x7f0a0177;
    public static final int img = 0x7f0a01ec;
    public static final int img_allow_location = 0x7f0a01ef;
    public static final int img_check = 0x7f0a01f7;
    public static final int img_delete = 0x7f0a01f9;
    public static final int img_no_content = 0x7f0a0207;
    public static final int img_photo = 0x7f0a020a;
    public static final int img_play = 0x7f0a020b;
    public static final int img_preview = 0x7f0a020f;
    public static final int img_settings = 0x7f0a0212;
    public static final int img_sound_active = 0x7f0a0215;
    public static final int img_sound_passive = 0x7f0a0216;
    public static final int img_video = 0x7f0a021f;
    public static final int layout_actions = 0x7f0a0245;
    public static final int layout_duration = 0x7f0a024c;
    public static final int layout_empty = 0x7f0a024d;
    public static final int layout_info = 0x7f0a024f;
    public static final int layout_latlon = 0x7f0a0250;
    public static final int layout_tabs = 0x7f0a0260;
    public static final int layout_toolbar = 0x7f0a0263;
    public static final int layout_video = 0x7f0a0265;
    public static final int lottie_duration = 0x7f0a028e;
    public static final int map = 0x7f0a0294;
    public static final int progress = 0x7f0a033b;
    public static final int rb_address_weather = 0x7f0a034f;
    public static final int rb_latlon_weather = 0x7f0a0350;
    public static final int rb_map_address = 0x7f0a0351;
    public static final int rb_map_address_weather = 0x7f0a0352;
    public static final int rb_map_latlon_weather = 0x7f0a0353;
    public static final int recycler = 0x7f0a0355;
    public static final int rg = 0x7f0a035f;
    public static final int shimmer_view_container = 0x7f0a039a;
    public static final int switcher = 0x7f0a03db;
    public static final int switcher_info = 0x7f0a03dd;
    public static final int switcher_shimmer = 0x7f0a03e1;
    public static final int switcher_sound = 0x7f0a03e2;
    public static final int textview = 0x7f0a0408;
    public static final int txt_address = 0x7f0a0435;
    public static final int txt_date = 0x7f0a043f;
    public static final int txt_date_value = 0x7f0a0440;
    public static final int txt_degrees = 0x7f0a0441;
    public static final int txt_dms = 0x7f0a0447;
    public static final int txt_dms_latitude_value = 0x7f0a0448;
    public static final int txt_dms_longitude_value = 0x7f0a0449;
    public static final int txt_duration = 0x7f0a044a;
    public static final int txt_latitude = 0x7f0a0452;
    public static final int txt_latitude_value = 0x7f0a0453;
    public static final int txt_longitude = 0x7f0a0456;
    public static final int txt_longitude_value = 0x7f0a0457;
    public static final int txt_no_content_desc = 0x7f0a045d;
    public static final int txt_no_content_title = 0x7f0a045e;
    public static final int txt_photo = 0x7f0a0462;
    public static final int txt_time_value = 0x7f0a047a;
    public static final int txt_title = 0x7f0a047b;
    public static final int txt_type = 0x7f0a0485;
    public static final int txt_video = 0x7f0a0486;
    public static final int txt_weather = 0x7f0a0487;
    public static final int txt_weather_desc = 0x7f0a0488;
    public static final int txt_weather_value = 0x7f0a0489;
    public static final int video_view = 0x7f0a0496;
    public static final int viewFinder = 0x7f0a0498;
}

/**
 * Layout resource declarations.
 */
public static final class layout {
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

/**
 * Raw resource declarations.
 */
public static final class raw {
    /**
     * Id of a raw file that is shipped unparsed and opened as a stream.
     */
    public static final int lottie_recording = 0x7f130009;
}

/**
 * Resource string declarations.
 */
public static final class string {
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

/**
 * Style declarations.
 */
public static final class style {
    /**
     * Underscores stand for dots in the style names. CameraGps_Weight400_SP10 is the style
     * CameraGps.Weight400.SP10, which by dot naming inherits from CameraGps.Weight400 unless it
     * names a parent itself.
     */
    public static final int CameraGps = 0x7f15012c;
    public static final int CameraGps_BottomSheetDialogStyle = 0x7f15012d;
    public static final int CameraGps_BottomSheetStyle = 0x7f15012e;
    public static final int CameraGps_ShapeCircular = 0x7f15012f;
    public static final int CameraGps_Weight400 = 0x7f150130;
    public static final int CameraGps_Weight400_SP10 = 0x7f150131;
    public static final int CameraGps_Weight400_SP12 = 0x7f150132;
    public static final int CameraGps_Weight400_SP14 = 0x7f150133;
    public static final int CameraGps_Weight400_SP16 = 0x7f150134;
    public static final int CameraGps_Weight500 = 0x7f150135;
    public static final int CameraGps_Weight500_SP10 = 0x7f150136;
    public static final int CameraGps_Weight500_SP18 = 0x7f150137;
    public static final int CameraGps_Weight600 = 0x7f150138;
    public static final int CameraGps_Weight600_SP12 = 0x7f150139;
    public static final int CameraGps_Weight600_SP14 = 0x7f15013a;
    public static final int CameraGps_Weight600_SP16 = 0x7f15013b;
    public static final int CameraGps_Weight700 = 0x7f15013c;
    public static final int CameraGps_Weight700_SP13 = 0x7f15013d;
}

/**
 * Attribute declarations.
 */
public static final class styleable {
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
}
