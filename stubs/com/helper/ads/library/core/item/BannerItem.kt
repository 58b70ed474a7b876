/*
 * Stand-in for the maker's ad library (com.helper.ads.library.core), which no registry serves: the kinds of
 * banner a screen may ask for.
 */
package com.helper.ads.library.core.item

class BannerItem {
    enum class Type { DEFAULT }
}
