package com.example.compassmodule;

/**
 * Drawable resource ID; it must match the packaged resource table.
 */
public final class R$drawable {
	public static final int compass_img = 0x7f080154;
}
