package com.example.compassmodule;

/**
 * Navigation graph resource ID; it must match the packaged table.
 */
public final class R$navigation {
	public static final int nav_graph = 0x7f110001;
}
