package com.galrotro.android.dayofevent.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.galrotro.android.authorized_redirector.AuthenticatedRedirector

/**
 * Opens the day-of-event screens from the activity or fragment bound to it.
 */
interface DayOfEventNavigator : AuthenticatedRedirector {

    /**
     * Pair each bind with an unbind of the same host, so that the navigator keeps no reference to
     * a destroyed activity or fragment.
     */
    fun bind(activity: AppCompatActivity)

    fun unbind(activity: AppCompatActivity)

    /**
     * With [useChildFragmentManager] the screens open inside [fragment], else beside it.
     */
    fun bind(fragment: Fragment, useChildFragmentManager: Boolean)

    fun unbind(fragment: Fragment)

    fun navigate(screen: DayOfEventScreen)

    fun back()

    /**
     * Shows the fragment for [destination] over the current one; [callback] gets the transaction,
     * the current fragment and the one shown, before the transaction is committed.
     */
    fun navigateToFragment(
        destination: DayOfEventFragmentDestination,
        callback: FragmentTransaction.(from: Fragment, to: Fragment) -> Unit,
    )

    /**
     * The fragment tags and back-stack names of the screens.
     */
    enum class Tag(val value: String) {
        // These values are stored as fragment tags and back-stack names, so renaming one stops
        // restored fragments from being found under their old tag.
        MyTickets("my_tickets"),
        EventTickets("event_tickets"),
        MembershipCard("membership_card"),
        Carousel("carousel"),
        Screenshot("screenshot"),
        Support("support"),
        Transfer("transfer"),
        TransferAccept("transfer_accept"),
        TransferManager("transfer_manager"),
        TransferDetails("transfer_details"),
        Payout("payout"),
        Sale("sale"),
        ListOnGalrotro("list_on_galrotro"),
    }
}
