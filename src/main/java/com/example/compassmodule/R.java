package com.example.compassmodule;

/** The resource ids of this package; each must match the packaged resource table. */
public final class R {
    private R() {}

/**
 * Dimension resource ID; it must match the packaged resource table.
 */
public static final class dimen {
	public static final int fab_margin = 0x7f0700d4;
}

/**
 * Drawable resource ID; it must match the packaged resource table.
 */
public static final class drawable {
	public static final int compass_img = 0x7f080154;
}

/**
 * View and graph IDs; the binding classes look views up by these.
 */
public static final class id {
	public static final int nav_graph = 0x7f0a02d6;
	public static final int toolbar = 0x7f0a0412;
	public static final int compass_img = 0x7f0a013e;
	public static final int content_layout = 0x7f0a014c;
	public static final int layout_ads = 0x7f0a0246;
	public static final int text_of_compass = 0x7f0a0401;
}

/**
 * Layout IDs inflated by the two binding classes.
 */
public static final class layout {
	public static final int activity_compass_main = 0x7f0d001c;
	public static final int content_compass_main = 0x7f0d0062;
}

/**
 * Navigation graph resource ID; it must match the packaged table.
 */
public static final class navigation {
	public static final int nav_graph = 0x7f110001;
}

/**
 * String resource IDs; each value must match the packaged resource table, or lookups return the
 * wrong text.
 */
public static final class string {
	public static final int title_activity_compass_main = 0x7f14030b;
	public static final int compass_denied_str = 0x7f1400dc;
	public static final int heading = 0x7f140124;
	public static final int degrees = 0x7f1400e7;
	public static final int basic_compass = 0x7f140075;
	public static final int first_fragment_label = 0x7f140107;
	public static final int lorem_ipsum = 0x7f140147;
	public static final int next = 0x7f14025a;
	public static final int previous = 0x7f140292;
	public static final int second_fragment_label = 0x7f1402b1;
}

/**
 * Theme resource IDs; they must match the packaged resource table.
 */
public static final class style {
    public static final int Base_Theme_Adshelper = 0x7f150055;
    public static final int Theme_Adshelper = 0x7f150267;
}
}
