package com.galrotro.android.dayofevent.membershipcards

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.dayofevent.membershipcards.view.MembershipCardHeaderView

/**
 * Injects the membership card sheet and its header view; looked up by COMPONENT_NAME.
 */
interface MembershipCardInjector {
    fun inject(view: MembershipCardHeaderView)
    fun inject(fragment: MembershipCardBottomSheetFragment)

    companion object {
        // JvmField lets Java read this as a plain static field. A named interface always has a
        // canonical name, so the !! never throws here.
        @JvmField
        val COMPONENT_NAME: String = MembershipCardInjector::class.java.canonicalName!!
    }
}

/**
 * Inflates the layout into this group, attaching it, and returns the injector.
 */
fun ViewGroup.initializeCustomView(layoutId: Int): MembershipCardInjector {
    // Passing this as the root attaches the inflated views to the group, so nothing else has to
    // add them.
    View.inflate(context, layoutId, this)
    return getViewInjector(context)
}

/**
 * The cast throws if the looked-up component is null or not a MembershipCardInjector.
 */
fun getViewInjector(context: Context): MembershipCardInjector =
    GalroTroDaggerUtils.getViewComponent(context, MembershipCardInjector.COMPONENT_NAME) as MembershipCardInjector
