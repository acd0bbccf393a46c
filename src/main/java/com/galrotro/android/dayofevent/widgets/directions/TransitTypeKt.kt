/*
 * Reads and writes the per-mode slots of TransitTimes by TransitType, and checks whether car and
 * walking both failed.
 */
@file:JvmName("TransitTypeKt")

package com.galrotro.android.dayofevent.widgets.directions

import arrow.core.Option
import arrow.core.Some

import com.galrotro.android.dayofevent.widgets.directions.TransitTimes.Data

internal fun TransitTimes.dataForType(transitType: TransitType): Option<Data> {
    return when (transitType) {
        TransitType.CAR -> car
        TransitType.PUBLIC_TRANS -> publicTrans
        TransitType.WALKING -> walking
    }
}

internal operator fun TransitTimes.plus(data: Data): TransitTimes {
    val payload = Option.just(data)

    // Returns a copy where a later Data for the same type replaces the earlier one and the other
    // slots keep their values.
    return when(data.transitType) {
        TransitType.CAR -> copy(car = payload)
        TransitType.PUBLIC_TRANS -> copy(publicTrans = payload)
        TransitType.WALKING -> copy(walking = payload)
    }
}

/**
 * Public transport is ignored, and an empty None slot counts as not errored.
 */
internal fun TransitTimes.bothCarAndWalkingHaveErrored(): Boolean {
    return car is Some
        && car.t is Data.Error
        && walking is Some
        && walking.t is Data.Error
}
