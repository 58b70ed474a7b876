package lib.module.cameragps;

/**
 * Resource identifier declarations.
 */
public final class R$id {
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
