package com.example.compassmodule;

/**
 * Layout IDs inflated by the two binding classes.
 */
public final class R$layout {
	public static final int activity_compass_main = 0x7f0d001c;
	public static final int content_compass_main = 0x7f0d0062;
}
