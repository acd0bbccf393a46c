package com.galrotro.android.constants

/**
 * GalroTroUris maps each route to its uri authority, for example membership_cards.
 */
object Constants {
    /**
     * The `galrotro://` routes of the SDK, by the authority of their uri.
     */
    enum class GalroTroUris(val authority: String) {
        /** galrotro://membership_cards/{card id} */
        MEMBERSHIP_CARD("membership_cards"),
    }
}
