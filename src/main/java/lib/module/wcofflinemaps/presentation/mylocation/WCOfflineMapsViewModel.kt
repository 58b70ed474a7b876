/*
 * Turns a coordinate into a one-line address exposed through displayAddressState.
 * getAddressFromGeoPoint builds a Geocoder on the IO dispatcher and hands one task to each of two
 * SdkUtils version gates. Whichever task runs calls postDisplayedAddress, which takes the first
 * address line, or null.
 */
package lib.module.wcofflinemaps.presentation.mylocation

import android.app.Application
import android.location.Address
import android.location.Geocoder

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.helper.ads.library.core.utils.SdkUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import java.util.Locale

internal class WCOfflineMapsViewModel(application: Application) :
    AndroidViewModel(application) {

    val displayAddressState: MutableLiveData<String> = MutableLiveData(null)

    fun postDisplayedAddress(address: Address?) {
        val message =
            address?.getAddressLine(0)
        viewModelScope.launch {
            // postValue can be called from any thread, including the IO coroutine and the geocoder
            // callback, and the value reaches observers on the main thread.
            displayAddressState.postValue(message)
        }
    }

    /**
     * The returned Job lets the caller cancel a lookup, and viewModelScope cancels it when the
     * view model is cleared.
     */
    fun getAddressFromGeoPoint(
        latitude: Double,
        longitude: Double,
        numResults: Int
    ): Job {
        // The lookup runs on IO: below Tiramisu it blocks the thread it runs on.
        return viewModelScope.launch(Dispatchers.IO) {
            // The default locale is read on each call, so results follow the current device
            // language.
            val geocoder = Geocoder(getApplication(), Locale.getDefault())
            SdkUtils.runIfTiramisuOrAbove(
                ObserveAddressTask(
                    geocoder,
                    latitude,
                    longitude,
                    numResults,
                    this@WCOfflineMapsViewModel
                )
            )
            SdkUtils.runIfBelowTiramisu(
                FetchAddressTask(
                    geocoder,
                    latitude,
                    longitude,
                    numResults,
                    this@WCOfflineMapsViewModel
                )
            )
        }
    }

}
