package com.example.compassmodule;

/**
 * Dimension resource ID; it must match the packaged resource table.
 */
public final class R$dimen {
	public static final int fab_margin = 0x7f0700d4;
}
