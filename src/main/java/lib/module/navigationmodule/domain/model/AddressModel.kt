/*
 * One place: optional coordinates, address text and a name the user gave it.
 */
package lib.module.navigationmodule.domain.model

data class AddressModel(val latitude: Double? = null, val longitude: Double? = null, val address: String? = null, val name: String? = null)
