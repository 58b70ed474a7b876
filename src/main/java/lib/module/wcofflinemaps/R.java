package lib.module.wcofflinemaps;

/** The resource ids of this package; each must match the packaged resource table. */
public final class R {
    private R() {}

/**
 * Colour resource IDs can change between builds, so store names, not these numbers.
 */
public static final class color {

    public static final int offline_maps_mean_selector = 2131100507;

    public static final int wc_offline_maps_osm_black = 2131100548;

    public static final int wc_offline_maps_osm_orange = 2131100549;

    public static final int wc_offline_maps_primary_blue = 2131100550;

    public static final int wc_offline_maps_white = 2131100551;
}

/**
 * The unprefixed name text_margin can be overridden by a same-named resource elsewhere.
 */
public static final class dimen {

    public static final int text_margin = 2131166075;
}

/**
 * Drawable resource IDs. Refer to them through these constants, because the numbers can change
 * between builds and must not be persisted or compared as literals.
 */
public static final class drawable {

    /**
     * fg carries no module prefix, so a drawable with the same name in the app or in another
     * library can replace it at merge time. The wc_offline_maps_ prefix on the other entries
     * avoids that.
     */
    public static final int fg = 2131231075;

    public static final int wc_offline_maps_baseline_location_on_24 = 2131231414;

    public static final int wc_offline_maps_bg_popup_remove = 2131231415;

    public static final int wc_offline_maps_bg_popup_route = 2131231416;

    public static final int wc_offline_maps_bg_popup_save = 2131231417;

    public static final int wc_offline_maps_bg_popup_share = 2131231418;

    public static final int wc_offline_maps_bg_radius_16 = 2131231419;

    public static final int wc_offline_maps_bg_radius_32 = 2131231420;

    public static final int wc_offline_maps_bg_search_input = 2131231421;

    public static final int wc_offline_maps_btn_download = 2131231422;

    public static final int wc_offline_maps_circle_bg = 2131231423;

    public static final int wc_offline_maps_ic_ad = 2131231424;

    public static final int wc_offline_maps_ic_cats_banks = 2131231425;

    public static final int wc_offline_maps_ic_cats_charging = 2131231426;

    public static final int wc_offline_maps_ic_cats_coffee = 2131231427;

    public static final int wc_offline_maps_ic_cats_gas = 2131231428;

    public static final int wc_offline_maps_ic_cats_groceries = 2131231429;

    public static final int wc_offline_maps_ic_cats_hospitals = 2131231430;

    public static final int wc_offline_maps_ic_cats_hotels = 2131231431;

    public static final int wc_offline_maps_ic_cats_parking = 2131231432;

    public static final int wc_offline_maps_ic_cats_pharmacy = 2131231433;

    public static final int wc_offline_maps_ic_cats_restaurant = 2131231434;

    public static final int wc_offline_maps_ic_cats_transport = 2131231435;

    public static final int wc_offline_maps_ic_cats_wifi = 2131231436;

    public static final int wc_offline_maps_ic_close_modal = 2131231437;

    public static final int wc_offline_maps_ic_close_popup = 2131231438;

    public static final int wc_offline_maps_ic_fav_popup = 2131231439;

    public static final int wc_offline_maps_ic_location_on_poi_view = 2131231440;

    public static final int wc_offline_maps_ic_pin = 2131231441;

    public static final int wc_offline_maps_ic_pin_new = 2131231442;

    public static final int wc_offline_maps_ic_route_popup = 2131231443;

    public static final int wc_offline_maps_ic_search = 2131231444;

    public static final int wc_offline_maps_ic_share_popup = 2131231445;

    public static final int wc_offline_maps_ic_target = 2131231446;

    public static final int wc_offline_maps_ic_view_on_list = 2131231447;

    public static final int wc_offline_maps_ic_zoom_1 = 2131231448;

    public static final int wc_offline_maps_ic_zoom_2 = 2131231449;

    public static final int wc_offline_maps_img_topbar = 2131231450;

    public static final int wc_offline_maps_location_perm_icon = 2131231451;

    public static final int wc_offline_maps_popup_ic_remove = 2131231452;

    public static final int wc_offline_maps_round_arrow_forward_24 = 2131231453;

    public static final int wc_offline_maps_round_close_24 = 2131231454;

    public static final int wc_offline_maps_rounded_dialog = 2131231455;
}

/**
 * View IDs are unique per name across the whole app. The same name used in several layouts gives
 * the same number, so a lookup depends on which view tree is searched.
 */
public static final class id {

    /**
     * Renaming an id here or in a layout breaks every findViewById or binding that uses it.
     */
    public static final int btn_back_search_layout = 2131362002;

    public static final int btn_map_download = 2131362020;

    public static final int btn_map_search = 2131362021;

    public static final int btn_route = 2131362035;

    public static final int btn_save = 2131362036;

    public static final int btn_share = 2131362039;

    public static final int btn_yes = 2131362047;

    public static final int btn_zoom_in = 2131362048;

    public static final int btn_zoom_out = 2131362049;

    public static final int circle_layout = 2131362092;

    public static final int circle_layout_2 = 2131362093;

    public static final int cursor = 2131362132;

    public static final int editText = 2131362186;

    public static final int edittext_map_search = 2131362189;

    public static final int exit = 2131362206;

    public static final int fragment_container = 2131362236;

    public static final int frameLayout = 2131362239;

    public static final int img_back = 2131362289;

    public static final int img_close = 2131362296;

    public static final int img_location = 2131362304;

    public static final int img_map_location = 2131362306;

    public static final int img_map_topbar = 2131362307;

    public static final int img_on_list = 2131362312;

    public static final int img_on_map = 2131362313;

    public static final int include_poi_layout = 2131362343;

    public static final int include_poi_list_layout = 2131362344;

    public static final int item_image = 2131362359;

    public static final int item_poi_image = 2131362360;

    public static final int layout_ads = 2131362374;

    public static final int layout_bottom_controls = 2131362375;

    public static final int layout_control = 2131362378;

    public static final int layout_navigation_info = 2131362386;

    public static final int layout_search = 2131362394;

    public static final int layout_toolbar = 2131362403;

    public static final int layout_zoom = 2131362407;

    public static final int list = 2131362426;

    public static final int location_permission_alert = 2131362444;

    public static final int mapview = 2131362453;

    /**
     * native_small_list_layout and other unprefixed names can collide with identically named views
     * from other modules.
     */
    public static final int native_small_list_layout = 2131362516;

    public static final int progress_horizontal = 2131362622;

    public static final int recycler_recent_searches = 2131362648;

    public static final int rl_include = 2131362663;

    public static final int sub_title = 2131362768;

    public static final int text_i = 2131362812;

    public static final int text_i_2 = 2131362813;

    public static final int title = 2131362827;

    public static final int txt = 2131362867;

    public static final int txt_address = 2131362869;

    public static final int txt_desc = 2131362883;

    public static final int txt_recent_searches = 2131362921;

    public static final int txt_title = 2131362939;

    public static final int view_fake_bottom = 2131362969;
}

/**
 * Layout resource IDs. These are valid only for inflation in this build and must not be stored.
 */
public static final class layout {

    /**
     * ads_row_layout has no module prefix, so a same-named layout in the app would take its place.
     */
    public static final int ads_row_layout = 2131558480;

    public static final int wc_offline_maps_activity_main = 2131558654;

    public static final int wc_offline_maps_dialog_location_permission = 2131558655;

    public static final int wc_offline_maps_fragment_item = 2131558656;

    public static final int wc_offline_maps_fragment_list_item = 2131558657;

    public static final int wc_offline_maps_fragment_my_location = 2131558658;

    public static final int wc_offline_maps_fragment_offline_maps = 2131558659;

    public static final int wc_offline_maps_fragment_travel_guide = 2131558660;

    public static final int wc_offline_maps_layout_info_popup = 2131558661;

    public static final int wc_offline_maps_layout_item_address = 2131558662;

    public static final int wc_offline_maps_layout_item_recent_searches = 2131558663;

    public static final int wc_offline_maps_layout_poi = 2131558664;

    public static final int wc_offline_maps_layout_poi_list = 2131558665;
}

/**
 * String resource IDs. Translations are matched by resource name, so renaming a string drops its
 * translations until they are renamed too.
 */
public static final class string {

    public static final int wc_offline_maps_allow = 2132017962;

    /**
     * Names are used exactly as declared. Code and XML must reference them with the same spelling.
     */
    public static final int wc_offline_maps_app_main_detactor = 2132017963;

    public static final int wc_offline_maps_app_main_detactor_2 = 2132017964;

    public static final int wc_offline_maps_app_main_headup = 2132017965;

    public static final int wc_offline_maps_app_main_location_finder = 2132017966;

    public static final int wc_offline_maps_app_main_maps = 2132017967;

    public static final int wc_offline_maps_app_main_next_radar = 2132017968;

    public static final int wc_offline_maps_app_main_offline_maps = 2132017969;

    public static final int wc_offline_maps_bank = 2132017970;

    public static final int wc_offline_maps_charging = 2132017971;

    public static final int wc_offline_maps_check_your_connection_before_using_maps = 2132017972;

    public static final int wc_offline_maps_coffee = 2132017973;

    public static final int wc_offline_maps_continue = 2132017974;

    /**
     * Messages shown on failure, such as download and place save or remove errors, are looked up
     * through these IDs. Deleting one breaks every caller that reports that outcome.
     */
    public static final int wc_offline_maps_download_not_completed_errors = 2132017975;

    public static final int wc_offline_maps_exit_dialog_message = 2132017976;

    public static final int wc_offline_maps_exit_dialog_no = 2132017977;

    public static final int wc_offline_maps_exit_dialog_title = 2132017978;

    public static final int wc_offline_maps_exit_dialog_yes = 2132017979;

    public static final int wc_offline_maps_gas = 2132017980;

    public static final int wc_offline_maps_give = 2132017981;

    public static final int wc_offline_maps_grocerie = 2132017982;

    public static final int wc_offline_maps_hospital = 2132017983;

    public static final int wc_offline_maps_hotel = 2132017984;

    public static final int wc_offline_maps_location_permission = 2132017985;

    public static final int wc_offline_maps_location_permission_desc = 2132017986;

    public static final int wc_offline_maps_location_permission_device = 2132017987;

    public static final int wc_offline_maps_location_snack_desc = 2132017988;

    public static final int wc_offline_maps_map = 2132017989;

    public static final int wc_offline_maps_map_btn_download = 2132017990;

    public static final int wc_offline_maps_map_hint_search = 2132017991;

    public static final int wc_offline_maps_map_offline = 2132017992;

    public static final int wc_offline_maps_navigation = 2132017993;

    public static final int wc_offline_maps_no_any_item = 2132017994;

    public static final int wc_offline_maps_park = 2132017995;

    public static final int wc_offline_maps_pharmacy = 2132017996;

    public static final int wc_offline_maps_place_remove_failed = 2132017997;

    public static final int wc_offline_maps_place_removed_successfully = 2132017998;

    public static final int wc_offline_maps_place_save_failed = 2132017999;

    public static final int wc_offline_maps_place_saved_successfully = 2132018000;

    public static final int wc_offline_maps_recent_searches = 2132018001;

    public static final int wc_offline_maps_remove = 2132018002;

    public static final int wc_offline_maps_restaurant = 2132018003;

    public static final int wc_offline_maps_route = 2132018004;

    public static final int wc_offline_maps_save = 2132018005;

    public static final int wc_offline_maps_search = 2132018006;

    public static final int wc_offline_maps_select = 2132018007;

    public static final int wc_offline_maps_share = 2132018008;

    public static final int wc_offline_maps_skip = 2132018009;

    public static final int wc_offline_maps_start = 2132018010;

    public static final int wc_offline_maps_stop = 2132018011;

    public static final int wc_offline_maps_transport = 2132018012;

    public static final int wc_offline_maps_travel_guide = 2132018013;

    public static final int wc_offline_maps_view_on_list = 2132018014;

    public static final int wc_offline_maps_view_on_map = 2132018015;

    public static final int wc_offline_maps_wifi = 2132018016;

    public static final int wc_offline_maps_yes = 2132018017;

    public static final int wc_offline_maps_your_loc = 2132018018;

    public static final int wc_offline_maps_turn_on_your_current_location = 2132018019;
}

/**
 * Dots in style names appear here as underscores. For example, WCOfflineMaps.AppModalStyle becomes
 * WCOfflineMaps_AppModalStyle, and it inherits WCOfflineMaps unless a parent is set explicitly.
 */
public static final class style {

    public static final int WCOfflineMaps = 2132083527;

    public static final int WCOfflineMaps_AppBottomSheetDialogTheme = 2132083528;

    public static final int WCOfflineMaps_AppModalStyle = 2132083529;
}
}
