/*
 * Implemented by the offline-maps host; screens read its keys, which may be null.
 */
package provider

import com.helper.ads.library.core.utils.ConfigKeys

/** The offline-maps host: the keys its start was given, for the screens' ads. */
interface WcOfflineMapsConfigKeysProvider {
    val wcOfflineMapsConfigKeys: ConfigKeys?
}
