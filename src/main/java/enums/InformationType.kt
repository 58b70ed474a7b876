/*
 * of maps a stored number to a card by its index in entries, so the declaration order is the
 * storage format.
 */
package enums

/**
 * The info cards over the camera and the preview, in the order of their display-state numbers: the card
 * dialog's radio buttons are tagged with these numbers and the settings keep them.
 */
enum class InformationType {
    /**
     * Reordering or inserting entries here changes which card a saved number means.
     */
    MAP_ADDRESS_WEATHER, MAP_LATLON_WEATHER, MAP_ADDRESS, ADDRESS_WEATHER, LATLON_WEATHER;

    companion object {
        /** The card of a display-state number; the first card for a number out of range. */
        fun of(displayState: Int): InformationType = entries.getOrElse(displayState) { MAP_ADDRESS_WEATHER }
    }
}
