package lib.module.navigationmodule;

/**
 * String resource ids. Look up the text with these ids; the int is never the text itself.
 */
public final class R$string {
    /**
     * The values are not contiguous. There are gaps before navigation_module_home and before
     * navigation_module_restaurant, so ids must never be derived by offset or iterated as a range.
     */
    public static final int navigation_module_add_address = 2132017651;
    
    public static final int navigation_module_add_home = 2132017652;
    
    public static final int navigation_module_add_more = 2132017653;
    
    public static final int navigation_module_address = 2132017654;
    
    public static final int navigation_module_addresses = 2132017655;
    
    public static final int navigation_module_allow = 2132017656;
    
    public static final int navigation_module_allow_location_permission = 2132017657;
    
    public static final int navigation_module_are_you_sure = 2132017658;
    
    public static final int navigation_module_average_speed = 2132017659;
    
    public static final int navigation_module_bank = 2132017660;
    
    public static final int navigation_module_by_bicycle = 2132017661;
    
    public static final int navigation_module_by_car = 2132017662;
    
    public static final int navigation_module_by_foot = 2132017663;
    
    public static final int navigation_module_cancel = 2132017664;
    
    public static final int navigation_module_closest_radar = 2132017665;
    
    public static final int navigation_module_coffee = 2132017666;
    
    public static final int navigation_module_continue = 2132017667;
    
    public static final int navigation_module_could_not_get_address = 2132017668;
    
    public static final int navigation_module_date = 2132017669;
    
    public static final int navigation_module_delete_all = 2132017670;
    
    public static final int navigation_module_delete_all_description = 2132017671;
    
    public static final int navigation_module_delete_description = 2132017672;
    
    public static final int navigation_module_distance = 2132017673;
    
    public static final int navigation_module_done = 2132017674;
    
    public static final int navigation_module_duration = 2132017675;
    
    public static final int navigation_module_estimated_time_of_arrival = 2132017676;
    
    public static final int navigation_module_exit_dialog_message = 2132017677;
    
    public static final int navigation_module_exit_dialog_no = 2132017678;
    
    public static final int navigation_module_exit_dialog_title = 2132017679;
    
    public static final int navigation_module_exit_dialog_yes = 2132017680;
    
    public static final int navigation_module_fast_navigation = 2132017681;
    
    public static final int navigation_module_fastest_route = 2132017682;
    
    public static final int navigation_module_finish = 2132017683;
    
    public static final int navigation_module_finish_the_trip = 2132017684;
    
    public static final int navigation_module_finish_time = 2132017685;
    
    public static final int navigation_module_fix_it = 2132017686;
    
    public static final int navigation_module_fuel = 2132017687;
    
    /**
     * This id does not follow the previous one, so code must not assume it does.
     */
    public static final int navigation_module_home = 2132017689;
    
    public static final int navigation_module_hospital = 2132017690;
    
    public static final int navigation_module_hotel = 2132017691;
    
    public static final int navigation_module_location_permission = 2132017692;
    
    public static final int navigation_module_map = 2132017693;
    
    public static final int navigation_module_mark_as_parking_place = 2132017694;
    
    public static final int navigation_module_marked_as_parking_place = 2132017695;
    
    public static final int navigation_module_max_speed = 2132017696;
    
    public static final int navigation_module_mean_description = 2132017697;
    
    public static final int navigation_module_mean_is_not_valid = 2132017698;
    
    public static final int navigation_module_my_places = 2132017699;
    
    public static final int navigation_module_new = 2132017700;
    
    public static final int navigation_module_new_address = 2132017701;
    
    public static final int navigation_module_next_radar_in = 2132017702;
    
    public static final int navigation_module_no_added_address = 2132017703;
    
    public static final int navigation_module_no_parking_space_available = 2132017704;
    
    public static final int navigation_module_no_place_found = 2132017705;
    
    public static final int navigation_module_no_search_history = 2132017706;
    
    public static final int navigation_module_okay = 2132017707;
    
    public static final int navigation_module_pan_and_zoom_the_map = 2132017708;
    
    public static final int navigation_module_park = 2132017709;
    
    public static final int navigation_module_places_found = 2132017710;
    
    public static final int navigation_module_please_fill_address = 2132017711;
    
    public static final int navigation_module_please_fill_name = 2132017712;
    
    public static final int navigation_module_proceed = 2132017713;
    
    public static final int navigation_module_recent_searches = 2132017714;
    
    /**
     * This id is not the one after navigation_module_recent_searches, so code must not assume it
     * is.
     */
    public static final int navigation_module_restaurant = 2132017716;
    
    public static final int navigation_module_results = 2132017717;
    
    public static final int navigation_module_route = 2132017718;
    
    public static final int navigation_module_route_could_not_generated = 2132017719;
    
    public static final int navigation_module_save = 2132017720;
    
    /**
     * The field name is the resource key exactly as spelled. Changing it alone breaks the link to
     * the string.
     */
    public static final int navigation_module_searh_history = 2132017721;
    
    public static final int navigation_module_select = 2132017722;
    
    public static final int navigation_module_select_address = 2132017723;
    
    public static final int navigation_module_select_home_address = 2132017724;
    
    public static final int navigation_module_select_on_map = 2132017725;
    
    public static final int navigation_module_select_start_destination = 2132017726;
    
    public static final int navigation_module_select_target_destination = 2132017727;
    
    public static final int navigation_module_select_your_destination = 2132017728;
    
    public static final int navigation_module_share = 2132017729;
    
    public static final int navigation_module_shopping = 2132017730;
    
    public static final int navigation_module_speed_limit = 2132017731;
    
    public static final int navigation_module_speed_radar_text = 2132017732;
    
    public static final int navigation_module_start = 2132017733;
    
    public static final int navigation_module_start_time = 2132017734;
    
    public static final int navigation_module_stop = 2132017735;
    
    public static final int navigation_module_stop_navigation = 2132017736;
    
    public static final int navigation_module_stop_navigation_before_select_route = 2132017737;
    
    public static final int navigation_module_stop_navigation_desc = 2132017738;
    
    public static final int navigation_module_transport = 2132017739;
    
    public static final int navigation_module_trip_summary = 2132017740;
    
    public static final int navigation_module_type_a_location = 2132017741;
    
    public static final int navigation_module_type_address = 2132017742;
    
    public static final int navigation_module_type_address_name = 2132017743;
    
    public static final int navigation_module_view_all = 2132017744;
    
    public static final int navigation_module_where_to_go = 2132017745;
    
    public static final int navigation_module_wifi = 2132017746;
    
    public static final int navigation_module_your_car = 2132017747;
    
    public static final int navigation_module_your_location = 2132017748;
    
    public static final int navigation_module_your_location_is_not_valid = 2132017749;
    
    public static final int navigation_module_your_speed = 2132017750;
  }
