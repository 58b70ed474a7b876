package com.example.compassmodule;

/**
 * Theme resource IDs; they must match the packaged resource table.
 */
public final class R$style {
    public static final int Base_Theme_Adshelper = 0x7f150055;
    public static final int Theme_Adshelper = 0x7f150267;
}
