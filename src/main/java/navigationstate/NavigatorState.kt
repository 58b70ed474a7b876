/*
 * The states are objects compared by identity, and only Navigating carries data: a Route, compared
 * by its two addresses. SelectionType and MeanType sit alongside, with MeanType pairing each way
 * of travel with a radio index and a routing profile name.
 */
package navigationstate

import lib.module.navigationmodule.domain.model.AddressModel

/** Where the navigation screen is: the one state type of the module. */
sealed class NavigatorState {
    object Default : NavigatorState()
    object Idle : NavigatorState()
    object SelectionCancelled : NavigatorState()
    object SelectAddress : NavigatorState()
    object Search : NavigatorState()
    object AddMore : NavigatorState()
    object AddAddress : NavigatorState()
    /**
     * A data class, so two Navigating states for equal addresses are equal.
     */
    data class Navigating(val route: Route) : NavigatorState()
    object Stopped : NavigatorState()
}

/** A route from one address to another. */
data class Route(val startAddress: AddressModel, val endAddress: AddressModel)

/** What a point picked on the map is for. */
enum class SelectionType { NORMAL, SEARCH, ADD_MORE, MY_PLACES, EXTERNAL }

/** How the route is travelled; the index is the radio button's place in its group. */
enum class MeanType(val index: Int, val profile: String) { CAR(0, "driving"), BIKE(1, "cycling"), FOOT(2, "foot") }
