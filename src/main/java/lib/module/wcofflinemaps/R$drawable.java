package lib.module.wcofflinemaps;

/**
 * Drawable resource IDs. Refer to them through these constants, because the numbers can change
 * between builds and must not be persisted or compared as literals.
 */
public final class R$drawable {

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
