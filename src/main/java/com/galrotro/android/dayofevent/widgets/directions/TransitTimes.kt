/*
 * Holds one optional result per travel mode, where each Data is a Content with a duration or an
 * Error, tagged with its TransitType.
 */
package com.galrotro.android.dayofevent.widgets.directions

import arrow.core.None
import arrow.core.Option

data class TransitTimes(
    val car: Option<Data> = None,
    val publicTrans: Option<Data> = None,
    val walking: Option<Data> = None
) {
    sealed class Data {
        data class Content(
            override val transitType: TransitType,
            val duration: Long
        ) : Data()

        data class Error(
            override val transitType: TransitType
        ) : Data()

        abstract val transitType: TransitType

        /**
         * Forces every subclass to supply equals and hashCode, which the data classes generate.
         */
        abstract override fun equals(other: Any?): Boolean

        abstract override fun hashCode(): Int
    }
}
