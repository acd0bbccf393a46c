/*
 * Immutable value type holding one flag for day-of-event transitions, compared by value.
 */
package com.galrotro.android.transitions

data class GalroTroTransitions(val dayOfEventTransitionsEnabled: Boolean) {

}
