/*
 * Reads the current text of the map search field and passes it unchanged, even when empty, to the
 * fragment's location-name search.
 */
package lib.module.wcofflinemaps.presentation.offlinemaps

import lib.module.wcofflinemaps.databinding.WcOfflineMapsFragmentOfflineMapsBinding

internal val SearchLocationCoroutine: suspend (WCOfflineMapsOfflineMapsFragment, WcOfflineMapsFragmentOfflineMapsBinding) -> Unit = { fragment, binding ->
    val cityName: String = binding.edittextMapSearch.getText().toString()
    fragment.searchLocationName(cityName)
}
