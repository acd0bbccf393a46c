package com.galrotro.domain.common.model.tickets

import android.os.Parcelable

/**
 * One entry of a ticket group's history: a purchase, listing, sale, transfer, ...
 */
abstract class TicketGroupHistory : Parcelable
