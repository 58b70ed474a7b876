/*
 * Hosts one offline-maps screen, picked by an intent extra, below a banner ad. start puts the
 * config keys and the map type's name into the intent, and onCreate reads them back lazily.
 * onCreate then attaches the banner, gated by the banner-enable key from those keys. Once the
 * activity is resumed, it fills the container with the chosen fragment, passing the config keys as
 * that fragment's arguments. The same keys are exposed through the provider interface.
 */
package lib.module.wcofflinemaps.presentation

import provider.WcOfflineMapsConfigKeysProvider
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStateAtLeast
import com.helper.ads.library.core.item.BannerItem
import com.helper.ads.library.core.utils.ConfigKeys
import com.helper.ads.library.core.utils.attachAd
import com.module.librarybaseui.ui.BaseActivity
import kotlinx.coroutines.launch
import lib.module.wcofflinemaps.databinding.WcOfflineMapsActivityMainBinding
import lib.module.wcofflinemaps.domain.model.WCOfflineMapsMapType
import lib.module.wcofflinemaps.presentation.mylocation.WCOfflineMapsMyLocationFragment
import lib.module.wcofflinemaps.presentation.mylocation.WCOfflineMapsViewModel
import lib.module.wcofflinemaps.presentation.offlinemaps.WCOfflineMapsOfflineMapsFragment
import lib.module.wcofflinemaps.presentation.travelguide.WCOfflineMapsTravelGuideFragment

class WCOfflineMapsMainActivity :
	BaseActivity<WcOfflineMapsActivityMainBinding>(WcOfflineMapsActivityMainBinding::inflate),
	WcOfflineMapsConfigKeysProvider {

	private val configKeys: ConfigKeys? by lazy {
		intent.extras?.let { BundleCompat.getParcelable(it, ConfigKeys.extraKey, ConfigKeys::class.java) }
	}

	private val mapType: String? by lazy {
		intent.getStringExtra(WCOfflineMapsMapType.EXTRA_KEY)
	}

	override val wcOfflineMapsConfigKeys: ConfigKeys?
		get() = configKeys

	private val viewModel: WCOfflineMapsViewModel by viewModels()

	/**
	 * Created on first use. A FragmentTransaction can be committed only once, so any later replace
	 * needs a new transaction.
	 */
	private val transaction: FragmentTransaction by lazy { supportFragmentManager.beginTransaction() }

	private val configKeysBundle : Bundle by lazy { bundleOf(ConfigKeys.extraKey to configKeys) }

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		val container = binding.layoutAds
		attachAd {
			attach(container, BannerItem.Type.DEFAULT, wcOfflineMapsConfigKeys?.bannerEnableKey)
		}

		// A missing extra skips the fragment entirely, but the banner is still attached.
		mapType?.let { mapTypeName ->
			val fragment = when (WCOfflineMapsMapType.fromName(mapTypeName)) {
				WCOfflineMapsMapType.OFFLINE_MAPS -> WCOfflineMapsOfflineMapsFragment()
				WCOfflineMapsMapType.MY_LOCATION -> WCOfflineMapsMyLocationFragment()
				WCOfflineMapsMapType.TRAVEL_GUIDE -> WCOfflineMapsTravelGuideFragment()
				// An unrecognised name leaves the container empty.
				null -> null
			}

			// The commit waits until RESUMED so it runs after state restoration; withStateAtLeast
			// suspends until that state is reached.
			lifecycleScope.launch {
				lifecycle.withStateAtLeast(Lifecycle.State.RESUMED) {
					fragment?.let {
						// The fragment is re-created from its class with configKeysBundle as
						// arguments, so the instance built above supplies only its class and its
						// tag, which is null for a fresh fragment.
						transaction.replace(
							binding.fragmentContainer.id, it.javaClass,
							configKeysBundle, it.tag
						).commit()
					}
				}
			}
		}

		viewModel.displayAddressState
			.observe(this) { }
	}

	companion object {
		fun start(activity: Activity, configKeys: ConfigKeys?, mapType: WCOfflineMapsMapType) {
			val intent = Intent(activity, WCOfflineMapsMainActivity::class.java)
			intent.putExtra(ConfigKeys.extraKey, configKeys)
			// Only the enum name travels in the intent; fromName maps it back on the receiving
			// side.
			intent.putExtra(WCOfflineMapsMapType.EXTRA_KEY, mapType.name)
			activity.startActivity(intent)
		}
	}
}
