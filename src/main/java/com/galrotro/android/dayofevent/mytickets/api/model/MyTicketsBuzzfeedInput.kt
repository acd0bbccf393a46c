/*
 * Carries no data; its one Unit property has a default, so it can be built with no arguments.
 */
package com.galrotro.android.dayofevent.mytickets.api.model

data class MyTicketsBuzzfeedInput(
    val x: Unit = Unit,
)
