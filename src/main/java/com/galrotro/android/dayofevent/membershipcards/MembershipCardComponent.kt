package com.galrotro.android.dayofevent.membershipcards

import com.galrotro.android.dayofevent.membershipcards.view.MembershipCardHeaderView
import com.galrotro.android.mvrx.SgMvRxViewModelFactory
import dagger.Subcomponent

/**
 * The membership card sheet's component: it injects the sheet and its header and builds the sheet's
 * view model.
 */
@Subcomponent
interface MembershipCardComponent : SgMvRxViewModelFactory.Component<MembershipCardViewModel.Factory> {
    /**
     * Each injected class needs its own overload, because Dagger injects by the declared type.
     */
    fun inject(view: MembershipCardHeaderView)
    fun inject(fragment: MembershipCardBottomSheetFragment)

    /**
     * Builds MembershipCardViewModel for the sheet through SgMvRxViewModelFactory.
     */
    override fun getFactory(): MembershipCardViewModel.Factory
}
