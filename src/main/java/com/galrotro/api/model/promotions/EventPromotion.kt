package com.galrotro.api.model.promotions

import com.galrotro.domain.common.model.event.Event

/**
 * A promotion of an event: the same data as the promotion an event carries.
 */
typealias EventPromotion = Event.Promotion
