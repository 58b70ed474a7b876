package lib.module.navigationmodule;

/**
 * Color resource ids. Each field name must match the resource name exactly as spelled, because
 * that name is how the value is found at build time.
 */
public final class R$color {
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
