package lib.module.navigationmodule;

/**
 * Layout resource ids used to inflate screens, dialogs and list rows. Values run one apart in name
 * order.
 */
public final class R$layout {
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
