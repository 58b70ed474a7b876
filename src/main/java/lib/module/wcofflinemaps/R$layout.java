package lib.module.wcofflinemaps;

/**
 * Layout resource IDs. These are valid only for inflation in this build and must not be stored.
 */
public final class R$layout {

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
