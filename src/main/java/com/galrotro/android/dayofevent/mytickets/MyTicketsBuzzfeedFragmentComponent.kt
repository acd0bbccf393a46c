/*
 * Declares the Dagger subcomponent, scoped to one MVP host, that injects the My Tickets fragment
 * from its two modules, and the interface a hosting component implements to make new ones.
 */
package com.galrotro.android.dayofevent.mytickets

import com.galrotro.android.dayofevent.mytickets.mvp.MyTicketsMvpModule
import com.galrotro.android.mvp.MvpHostScope
import dagger.Subcomponent

@MvpHostScope
@Subcomponent(modules = [MyTicketsBuzzfeedFragmentModule::class, MyTicketsMvpModule::class])
interface MyTicketsBuzzfeedFragmentComponent {
    fun inject(fragment: MyTicketsBuzzfeedFragment)
}

/**
 * Implemented by the component of the screen that hosts My Tickets.
 */
interface MyTicketsBuzzfeedFragmentComponentProvider {
    fun newMyTicketsBuzzfeedFragmentComponent(): MyTicketsBuzzfeedFragmentComponent
}
