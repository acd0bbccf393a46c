package com.galrotro.android.dayofevent.notifications.mapper

import com.galrotro.android.dayofevent.notifications.api.ConditionResponse
import com.galrotro.android.localnotifications.core.model.LocalNotification

/**
 * Turns the delivery conditions the server sends for one notification into the single condition
 * a local notification is scheduled by.
 */
internal interface DayOfEventConditionMapper {
    /**
     * Never falls back to a default. Fails on an empty list, an unknown kind, a repeated kind, or
     * an exact time mixed with a window.
     */
    @Throws(UnmappableConditionException::class)
    fun mapToCondition(conditions: List<ConditionResponse>): LocalNotification.Condition

    /**
     * Abstract, so a caller can catch every mapping failure with one type.
     */
    abstract class UnmappableConditionException(message: String) : Exception(message) {
        /** The same kind of condition came more than once. */
        class RepeatedConditionException(type: ConditionResponse.Type) :
            UnmappableConditionException("Repeated condition: $type")

        /** An exact time and a time window were both given. */
        class IncompatibleConditionsException(types: Collection<ConditionResponse.Type>) :
            UnmappableConditionException("Incompatible conditions: $types")

        /** A condition of a kind this client does not know. */
        class UnknownConditionException :
            UnmappableConditionException("Unknown condition")

        /** No condition at all. */
        class NoConditionException :
            UnmappableConditionException("No condition")
    }
}
