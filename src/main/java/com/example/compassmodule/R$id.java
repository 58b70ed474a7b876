package com.example.compassmodule;

/**
 * View and graph IDs; the binding classes look views up by these.
 */
public final class R$id {
	public static final int nav_graph = 0x7f0a02d6;
	public static final int toolbar = 0x7f0a0412;
	public static final int compass_img = 0x7f0a013e;
	public static final int content_layout = 0x7f0a014c;
	public static final int layout_ads = 0x7f0a0246;
	public static final int text_of_compass = 0x7f0a0401;
}
