package lib.module.navigationmodule;

/** The resource ids of this package; each must match the packaged resource table. */
public final class R {
    private R() {}

/**
 * Resource ids for three string arrays, listed in ascending, consecutive order.
 */
public static final class array {
    /**
     * Every field here is a compile-time constant, so Java copies the value into any class that
     * reads it. A changed value only takes effect in classes compiled again.
     */
    public static final int com_google_android_gms_fonts_certs = 2130903040;
    public static final int com_google_android_gms_fonts_certs_dev = 2130903041;
    public static final int com_google_android_gms_fonts_certs_prod = 2130903042;
  }

/**
 * Color resource ids. Each field name must match the resource name exactly as spelled, because
 * that name is how the value is found at build time.
 */
public static final class color {
    /**
     * Pass these ids to a resource lookup to get the color; the int itself is not a color value.
     * Values run one apart in name order from this field to the last.
     */
    public static final int navigation_module_bg_chip_selector = 2131100490;
    
    public static final int navigation_module_black = 2131100491;
    
    public static final int navigation_module_border_gray = 2131100492;
    
    public static final int navigation_module_button_selector = 2131100493;
    
    public static final int navigation_module_card_background_color_as_button = 2131100494;
    
    public static final int navigation_module_green = 2131100495;
    
    public static final int navigation_module_mean_selector = 2131100496;
    
    public static final int navigation_module_orange = 2131100497;
    
    public static final int navigation_module_orange_new = 2131100498;
    
    public static final int navigation_module_rb_selector = 2131100499;
    
    public static final int navigation_module_red = 2131100500;
    
    public static final int navigation_module_text_blue = 2131100501;
    
    public static final int navigation_module_text_dark_gray = 2131100502;
    
    public static final int navigation_module_text_light_gray = 2131100503;
    
    public static final int navigation_module_white = 2131100504;
  }

/**
 * Drawable resource ids, one per image or drawable resource, sorted by name. Each value is unique
 * within this class.
 */
public static final class drawable {
    /**
     * Every id is a static final int, so callers that read it hold a copied value. Changing a
     * value here without recompiling them leaves them using the old id.
     */
    public static final int navigation_module_arrow_back = 2131231248;
    
    public static final int navigation_module_baseline_cancel_36 = 2131231249;
    
    public static final int navigation_module_baseline_location_on_24 = 2131231250;
    
    public static final int navigation_module_btn_done = 2131231251;
    
    public static final int navigation_module_circle_bg = 2131231252;
    
    public static final int navigation_module_circle_current_speed = 2131231253;
    
    public static final int navigation_module_circle_current_speed_top = 2131231254;
    
    public static final int navigation_module_circle_speed_limit = 2131231255;
    
    public static final int navigation_module_circle_speed_limit_top = 2131231256;
    
    public static final int navigation_module_divider_12 = 2131231257;
    
    public static final int navigation_module_et_background = 2131231258;
    
    public static final int navigation_module_ic_add_address = 2131231259;
    
    public static final int navigation_module_ic_add_home = 2131231260;
    
    public static final int navigation_module_ic_add_more = 2131231261;
    
    /**
     * This field and navigation_module_arrow_back are separate resources with different ids. One
     * cannot stand in for the other.
     */
    public static final int navigation_module_ic_arrow_back = 2131231262;
    
    public static final int navigation_module_ic_bank = 2131231263;
    
    public static final int navigation_module_ic_bicycle_active_small = 2131231264;
    
    public static final int navigation_module_ic_bicycle_passive_small = 2131231265;
    
    public static final int navigation_module_ic_car_active_small = 2131231266;
    
    public static final int navigation_module_ic_car_park = 2131231267;
    
    public static final int navigation_module_ic_car_passive_small = 2131231268;
    
    public static final int navigation_module_ic_close_navigation = 2131231269;
    
    public static final int navigation_module_ic_close_popup = 2131231270;
    
    public static final int navigation_module_ic_coffee = 2131231271;
    
    public static final int navigation_module_ic_delete = 2131231272;
    
    public static final int navigation_module_ic_dialog_location_container = 2131231273;
    
    public static final int navigation_module_ic_dialog_location_src = 2131231274;
    
    public static final int navigation_module_ic_estimated_time = 2131231275;
    
    public static final int navigation_module_ic_fuel = 2131231276;
    
    public static final int navigation_module_ic_go_detail = 2131231277;
    
    public static final int navigation_module_ic_history = 2131231278;
    
    public static final int navigation_module_ic_home = 2131231279;
    
    public static final int navigation_module_ic_hospital = 2131231280;
    
    public static final int navigation_module_ic_hotel = 2131231281;
    
    public static final int navigation_module_ic_my_location_active = 2131231282;
    
    public static final int navigation_module_ic_my_location_passive = 2131231283;
    
    public static final int navigation_module_ic_my_location_selector = 2131231284;
    
    public static final int navigation_module_ic_navigation = 2131231285;
    
    public static final int navigation_module_ic_next_radar = 2131231286;
    
    public static final int navigation_module_ic_park = 2131231287;
    
    public static final int navigation_module_ic_pin_current_location = 2131231288;
    
    public static final int navigation_module_ic_radar_bottom = 2131231289;
    
    public static final int navigation_module_ic_radar_with_container = 2131231290;
    
    /**
     * The spelling of this name is part of the resource key. Renaming only the field breaks the
     * link to the drawable.
     */
    public static final int navigation_module_ic_restuarant = 2131231291;
    
    public static final int navigation_module_ic_search = 2131231292;
    
    public static final int navigation_module_ic_select_on_map = 2131231293;
    
    public static final int navigation_module_ic_shopping = 2131231294;
    
    public static final int navigation_module_ic_start_route = 2131231295;
    
    public static final int navigation_module_ic_transport = 2131231296;
    
    public static final int navigation_module_ic_view_all = 2131231297;
    
    public static final int navigation_module_ic_walk_active_small = 2131231298;
    
    public static final int navigation_module_ic_walk_passive_small = 2131231299;
    
    public static final int navigation_module_ic_weather = 2131231300;
    
    public static final int navigation_module_ic_wifi = 2131231301;
    
    public static final int navigation_module_ic_your_location = 2131231302;
    
    public static final int navigation_module_ic_zoom_1 = 2131231303;
    
    public static final int navigation_module_ic_zoom_2 = 2131231304;
    
    public static final int navigation_module_line_route = 2131231305;
    
    public static final int navigation_module_marked_as_parking_place_ic = 2131231306;
    
    public static final int navigation_module_pin_current = 2131231307;
    
    public static final int navigation_module_pin_radar = 2131231308;
    
    public static final int navigation_module_pin_target = 2131231309;
    
    public static final int navigation_module_pin_target_route = 2131231310;
    
    public static final int navigation_module_pin_yl = 2131231311;
    
    public static final int navigation_module_place_holder_no_address = 2131231312;
    
    public static final int navigation_module_placeholder_empty = 2131231313;
    
    public static final int navigation_module_rb_active = 2131231314;
    
    public static final int navigation_module_rb_bicycle_button_selector = 2131231315;
    
    public static final int navigation_module_rb_car_button_selector = 2131231316;
    
    public static final int navigation_module_rb_foot_button_selector = 2131231317;
    
    public static final int navigation_module_rb_passive = 2131231318;
    
    public static final int navigation_module_rb_selector = 2131231319;
    
    public static final int navigation_module_tv_background = 2131231320;
    
    public static final int navigation_module_white_16 = 2131231321;
  }

/**
 * View, action and destination ids share this one class. Each value is unique here, so one id
 * never matches two different entries.
 */
public static final class id {
    /**
     * The action ids come first and sit close together. Nothing here ties an action id to its
     * destination id by arithmetic, so each must be looked up by name.
     */
    public static final int action_navigationFragment_to_navigationModuleAddMoreDialogFragment = 2131361874;
    
    public static final int action_navigationFragment_to_navigationModuleSearchHistoryDialogFragment = 2131361875;
    
    public static final int action_navigationFragment_to_navigationModuleSearchLocationDialogFragment = 2131361876;
    
    public static final int action_navigationFragment_to_navigationModuleTripSummaryFragment = 2131361877;
    
    /**
     * The values are not contiguous and skip numbers, as between btn_add_more and btn_back. Code
     * must never compute one id from another by adding or subtracting.
     */
    public static final int btn_add_address = 2131361998;
    
    public static final int btn_add_more = 2131361999;
    
    public static final int btn_back = 2131362001;
    
    public static final int btn_cancel = 2131362003;
    
    public static final int btn_close = 2131362004;
    
    public static final int btn_done = 2131362006;
    
    public static final int btn_finish_the_trip = 2131362010;
    
    public static final int btn_home = 2131362014;
    
    public static final int btn_info = 2131362015;
    
    public static final int btn_location = 2131362019;
    
    public static final int btn_mark_as_parking_place = 2131362022;
    
    public static final int btn_ok = 2131362028;
    
    public static final int btn_route = 2131362035;
    
    public static final int btn_save = 2131362036;
    
    public static final int btn_select_on_map = 2131362037;
    
    public static final int btn_share = 2131362039;
    
    public static final int btn_start = 2131362041;
    
    public static final int btn_txt_view_all = 2131362045;
    
    public static final int btn_txt_your_location = 2131362046;
    
    public static final int btn_zoom_in = 2131362048;
    
    public static final int btn_zoom_out = 2131362049;
    
    public static final int card_progress = 2131362074;
    
    public static final int card_weather = 2131362076;
    
    public static final int card_where_to_go = 2131362077;
    
    public static final int cursor = 2131362132;
    
    public static final int et_address = 2131362203;
    
    public static final int et_address_name = 2131362204;
    
    public static final int et_type_a_location = 2131362205;
    
    public static final int ic_btn_back_on_selection = 2131362272;
    
    public static final int img_add_address = 2131362285;
    
    public static final int img_add_more = 2131362286;
    
    public static final int img_arrow = 2131362288;
    
    public static final int img_back = 2131362289;
    
    public static final int img_car_park = 2131362293;
    
    public static final int img_car_park_close = 2131362294;
    
    public static final int img_history = 2131362299;
    
    public static final int img_home = 2131362300;
    
    public static final int img_line_route = 2131362302;
    
    public static final int img_location = 2131362304;
    
    public static final int img_my_location = 2131362309;
    
    public static final int img_my_location_extra = 2131362310;
    
    public static final int img_radar = 2131362320;
    
    public static final int img_speed_limit_circle = 2131362329;
    
    public static final int img_speed_limit_top = 2131362330;
    
    public static final int img_target_location = 2131362332;
    
    public static final int img_trash = 2131362333;
    
    public static final int img_weather = 2131362336;
    
    public static final int img_your_speed_circle = 2131362337;
    
    public static final int img_your_speed_top = 2131362338;
    
    public static final int layout_ads = 2131362374;
    
    public static final int layout_content = 2131362377;
    
    public static final int layout_info = 2131362383;
    
    public static final int layout_map_control = 2131362385;
    
    public static final int layout_new_address = 2131362387;
    
    public static final int layout_next_radar = 2131362388;
    
    public static final int layout_options = 2131362389;
    
    public static final int layout_radar_info = 2131362390;
    
    public static final int layout_recent = 2131362391;
    
    public static final int layout_results = 2131362392;
    
    public static final int layout_route_info = 2131362393;
    
    public static final int layout_selection = 2131362396;
    
    public static final int layout_selection_info = 2131362397;
    
    public static final int layout_speed_limit = 2131362398;
    
    public static final int layout_start = 2131362399;
    
    public static final int layout_title = 2131362402;
    
    public static final int layout_trip = 2131362404;
    
    public static final int layout_your_speed = 2131362406;
    
    /**
     * This id, the txt_my_trip_* ones and txt_weather_temp were added with the screen's layouts.
     * Their values are free ones above those of every R class, so they break the name order.
     */
    public static final int lin_add_location_more_address = 2131362970;
    
    public static final int map = 2131362452;
    
    /**
     * The container that hosts the navigation graph is looked up with this id.
     */
    public static final int nav_host_fragment_activity_main = 2131362519;
    
    /**
     * Destination ids for the graph. The matching action_ ids above point to these destinations.
     */
    public static final int navigationFragment = 2131362523;
    
    public static final int navigationModuleAddMoreDialogFragment = 2131362524;
    
    public static final int navigationModuleSearchHistoryDialogFragment = 2131362525;
    
    public static final int navigationModuleSearchLocationDialogFragment = 2131362526;
    
    public static final int navigationModuleTripSummaryFragment = 2131362527;
    
    /**
     * This pair uses a different naming pattern from the other actions and destinations. The field
     * must still be referenced by this exact name.
     */
    public static final int navigation_module_action_navigationfragment_to_navigation_module_navigationmodulecarparkdialogfragment = 2131362535;
    
    /**
     * The same name in R$navigation has a different value. This one is a view or graph id; the
     * other is the resource that loads the graph file. They are not interchangeable.
     */
    public static final int navigation_module_graph = 2131362536;
    
    public static final int navigation_module_navigationmodulecarparkdialogfragment = 2131362537;
    
    public static final int progress = 2131362619;
    
    public static final int radio_bicycle = 2131362633;
    
    public static final int radio_car = 2131362634;
    
    public static final int radio_foot = 2131362635;
    
    public static final int recycler_addresses = 2131362646;
    
    public static final int recycler_poi = 2131362647;
    
    public static final int recycler_recent_searches = 2131362648;
    
    public static final int recycler_results = 2131362649;
    
    /**
     * The name rg is used as it stands. Any view lookup must use this exact field.
     */
    public static final int rg = 2131362655;
    
    public static final int switcher = 2131362779;
    
    public static final int switcher_history = 2131362780;
    
    public static final int switcher_location = 2131362782;
    
    public static final int switcher_recent = 2131362783;
    
    public static final int switcher_route_info = 2131362784;
    
    public static final int txt_address = 2131362869;
    
    public static final int txt_address_name = 2131362870;
    
    public static final int txt_average_speed = 2131362872;
    
    public static final int txt_average_speed_value = 2131362873;
    
    public static final int txt_average_speed_value_unit = 2131362874;
    
    public static final int txt_closest_radar = 2131362876;
    
    public static final int txt_closest_radar_value = 2131362877;
    
    public static final int txt_date = 2131362879;
    
    public static final int txt_delete_recent_searches = 2131362882;
    
    public static final int txt_desc = 2131362883;
    
    public static final int txt_distance = 2131362884;
    
    public static final int txt_distance_value = 2131362885;
    
    public static final int txt_distance_value_unit = 2131362886;
    
    public static final int txt_duration = 2131362890;
    
    public static final int txt_estimated_time = 2131362891;
    
    public static final int txt_estimated_time_value = 2131362892;
    
    public static final int txt_finish_time = 2131362893;
    
    public static final int txt_location_name = 2131362901;
    
    public static final int txt_max_speed = 2131362904;
    
    public static final int txt_my_trip_arrival_time = 2131362971;
    
    public static final int txt_my_trip_avarage_speed = 2131362972;
    
    public static final int txt_my_trip_distance = 2131362973;
    
    public static final int txt_my_trip_duration = 2131362974;
    
    public static final int txt_my_trip_remaining_time = 2131362975;
    
    public static final int txt_new_address = 2131362905;
    
    public static final int txt_next_radar = 2131362906;
    
    public static final int txt_no_address = 2131362907;
    
    public static final int txt_no_car = 2131362908;
    
    public static final int txt_no_history = 2131362911;
    
    public static final int txt_pan_and_zoom_the_map = 2131362913;
    
    public static final int txt_radar_duration = 2131362916;
    
    public static final int txt_radar_duration_unit = 2131362917;
    
    public static final int txt_recent_searches = 2131362921;
    
    public static final int txt_results = 2131362922;
    
    public static final int txt_select_your_destination = 2131362923;
    
    public static final int txt_selection_title = 2131362924;
    
    public static final int txt_speed_limit = 2131362930;
    
    public static final int txt_speed_limit_unit = 2131362931;
    
    public static final int txt_start_time = 2131362936;
    
    public static final int txt_target_location = 2131362937;
    
    public static final int txt_title = 2131362939;
    
    public static final int txt_trip_summary = 2131362948;
    
    public static final int txt_weather = 2131362951;
    
    public static final int txt_weather_temp = 2131362976;
    
    public static final int txt_where_to_go = 2131362954;
    
    public static final int txt_your_location = 2131362955;
    
    public static final int txt_your_speed = 2131362956;
    
    public static final int txt_your_speed_unit = 2131362957;
  }

/**
 * Layout resource ids used to inflate screens, dialogs and list rows. Values run one apart in name
 * order.
 */
public static final class layout {
    public static final int navigation_module_add_more_fragment = 2131558594;
    
    public static final int navigation_module_car_park_fragment = 2131558595;
    
    public static final int navigation_module_item_address = 2131558596;
    
    public static final int navigation_module_layout_info_window = 2131558597;
    
    public static final int navigation_module_layout_item_address = 2131558598;
    
    public static final int navigation_module_layout_item_location = 2131558599;
    
    public static final int navigation_module_layout_item_poi = 2131558600;
    
    public static final int navigation_module_layout_location_dialog = 2131558601;
    
    /**
     * Layout for the main navigation screen. Its view ids live in R$id.
     */
    public static final int navigation_module_navigation_fragment = 2131558602;
    
    public static final int navigation_module_navigation_main_activity = 2131558603;
    
    public static final int navigation_module_search_history_fragment = 2131558604;
    
    public static final int navigation_module_search_location_fragment = 2131558605;
    
    public static final int navigation_module_trip_summary_fragment = 2131558606;
  }

/**
 * The graph resource id used to load the graph file. It differs from R$id.navigation_module_graph,
 * so that value must not be passed here.
 */
public static final class navigation {
    public static final int navigation_module_graph = 2131820547;
  }

/**
 * The id of one raw resource, which is read as an unprocessed file rather than parsed like a
 * layout or drawable.
 */
public static final class raw {
    public static final int lottie_map = 2131951624;
  }

/**
 * String resource ids. Look up the text with these ids; the int is never the text itself.
 */
public static final class string {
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

/**
 * Style resource ids. Android turns the dots in a style name into underscores here, so
 * NavigationModule_Dialog names the style NavigationModule.Dialog.
 */
public static final class style {
    /**
     * This is the base style. The names below extend it with a dot, which becomes an underscore
     * here.
     */
    public static final int NavigationModule = 2132083046;
    
    public static final int NavigationModule_BottomSheet_Modal = 2132083047;
    
    public static final int NavigationModule_Dialog = 2132083048;
    
    public static final int NavigationModule_DialogFragment90PercentWithDim = 2132083049;
    
    public static final int NavigationModule_Font400 = 2132083050;
    
    public static final int NavigationModule_Font600 = 2132083051;
    
    public static final int NavigationModule_Font700 = 2132083052;
    
    public static final int NavigationModule_Font800 = 2132083053;
  }
}
