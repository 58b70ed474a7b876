/*
 * Stand-in for the maker's ad library (com.helper.ads.library.core.item), which no registry serves: the kinds
 * of ad a module asks for.
 */
package com.helper.ads.library.core.item

class AdItem {
    enum class Type { BANNER }
}
