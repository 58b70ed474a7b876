/*
 * Stand-in for the resources of the maker's ad library (com.helper.ads.library.core), which no registry serves:
 * the dimension the modules read (its value is in src/main/res/values/ads_library.xml), at the id aapt gives it.
 */
package com.helper.ads.library.core;

public final class R {
    public static final class dimen extends com.example.launcher.libr.R.dimen {
    }
}
