package com.galrotro.android.dayofevent.membershipcards.inject

import com.galrotro.android.dayofevent.membershipcards.MembershipCardComponent

/**
 * Implemented by the component of the screen that opens membership cards.
 */
interface MembershipCardHost {
    /**
     * The opening screen's component builds the sheet's component through this.
     */
    fun membershipCardComponent(): MembershipCardComponent
}
