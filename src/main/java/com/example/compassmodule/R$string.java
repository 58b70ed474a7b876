package com.example.compassmodule;

/**
 * String resource IDs; each value must match the packaged resource table, or lookups return the
 * wrong text.
 */
public final class R$string {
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
