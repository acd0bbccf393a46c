/*
 * Models a scheduled local notification for Gson. The top-level class holds identity, channel,
 * appearance and delivery fields. The sealed PresentationStyle and Condition hierarchies each
 * attach a polymorphic adapter factory through @JsonAdapter, so a JSON object is read into the
 * subclass registered for its type value. Condition dates go through a UTC ISO 8601 adapter. Each
 * subclass fixes its own type in the super call, so a value built in code carries the type that
 * matches its class.
 */
package com.galrotro.android.localnotifications.core.model

import com.google.gson.TypeAdapterFactory
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.galrotro.android.gson.adapter.UtcIso8601DateTypeAdapter
import com.galrotro.api.gson.PolymorphicTypeAdapterFactories
import com.galrotro.api.gson.registerSubtypes
import java.util.Date

data class LocalNotification(
    // Core

    /**
     * Unique ID of this notification
     */
    @SerializedName("id")
    val id: String,

    /**
     * This is an ID supplied by the client to lookup data about the notification
     */
    @SerializedName("source_identifier")
    val sourceIdentifier: String,

    // Local notifications grouped together by group ids

    @SerializedName("channel_group_id")
    val channelGroupId: String,

    // Local notification channels are unique to a device so that users can adjust the importance
    // of notifications and other behavior.

    @SerializedName("channel_id")
    val channelId: String,

    @SerializedName("channel_name")
    val channelName: String,

    @SerializedName("channel_description")
    val channelDescription: String?,

    @SerializedName("work_group_id")
    val workGroupId: String,

    // Appearance

    @SerializedName("importance")
    val importance: Importance,

    @SerializedName("body")
    val body: String,

    @SerializedName("url")
    val url: String,

    @SerializedName("icon")
    val icon: Int,

    @SerializedName("vibrate")
    val vibrate: Boolean,

    @SerializedName("presentation_style")
    val style: PresentationStyle,

    // Deliver Condition

    @SerializedName("condition")
    val condition: Condition
) {
    /**
     * Constants are serialized as lowercase strings; for example, High is written as "high".
     */
    enum class Importance {
        @SerializedName("high")
        High,
        @SerializedName("default")
        Default,
        @SerializedName("low")
        Low
    }

    @JsonAdapter(PresentationStyle.AdapterFactory::class)
    sealed class PresentationStyle(
        @SerializedName("type")
        val type: Type
    ) {
        /**
         * Delegates the whole TypeAdapterFactory to the created factory. The lambda maps a Type
         * value to its class, and with a single constant it always returns Standard.
         */
        internal class AdapterFactory : TypeAdapterFactory by (PolymorphicTypeAdapterFactories.create<PresentationStyle, Type>()
            .registerSubtypes { Standard::class.java })

        /**
         * largeImagePath may be null. The type is fixed to Standard, so the JSON type value is
         * "standard".
         */
        data class Standard(
            @SerializedName("large_image")
            val largeImagePath: String?
        ) : PresentationStyle(type = Type.Standard)

        enum class Type {
            @SerializedName("standard")
            Standard,
        }
    }

    @JsonAdapter(Condition.AdapterFactory::class)
    sealed class Condition(
        @SerializedName("type")
        val type: Type,

        @SerializedName("base_schedule_at")
        @JsonAdapter(UtcIso8601DateTypeAdapter::class)
        open val scheduleAt: Date?
    ) {
        /**
         * The when is the lambda's result and must cover every Type constant, so adding a constant
         * without a branch here fails to compile.
         */
        internal class AdapterFactory : TypeAdapterFactory by (PolymorphicTypeAdapterFactories.create<Condition, Type>()
            .registerSubtypes { type ->
                when (type) {
                    Type.ExactTime -> ExactTime::class.java
                    Type.TimeWindow -> TimeWindow::class.java
                    Type.GeofencedExactTime -> GeofencedExactTime::class.java
                    Type.GeofencedTimeWindow -> GeofencedTimeWindow::class.java
                }
            })

        enum class Type {
            ExactTime,
            TimeWindow,

            GeofencedExactTime,
            GeofencedTimeWindow
        }

        /**
         * Narrows the nullable base scheduleAt to a non-null Date under "schedule_at". It passes
         * the same value up, so when built in code the base field under "base_schedule_at" holds
         * it too.
         */
        data class ExactTime(
            @SerializedName("schedule_at")
            @JsonAdapter(UtcIso8601DateTypeAdapter::class)
            override val scheduleAt: Date,
        ) : Condition(
            type = Type.ExactTime,
            scheduleAt = scheduleAt
        )

        /**
         * Adds deliverBy to the start time, and both are read through the UTC adapter.
         */
        data class TimeWindow(
            @SerializedName("schedule_at")
            @JsonAdapter(UtcIso8601DateTypeAdapter::class)
            override val scheduleAt: Date,

            @SerializedName("deliver_by")
            @JsonAdapter(UtcIso8601DateTypeAdapter::class)
            val deliverBy: Date
        ) : Condition(
            type = Type.TimeWindow,
            scheduleAt = scheduleAt
        )

        /**
         * Has the same latitude, longitude and radius fields as GeofencedTimeWindow, with a single
         * non-null start time.
         */
        data class GeofencedExactTime(
            @SerializedName("radius")
            val radius: Double,

            @SerializedName("latitude")
            val latitude: Double,

            @SerializedName("longitude")
            val longitude: Double,

            @SerializedName("schedule_at")
            @JsonAdapter(UtcIso8601DateTypeAdapter::class)
            override val scheduleAt: Date
        ) : Condition(
            type = Type.GeofencedExactTime,
            scheduleAt = scheduleAt
        )

        /**
         * Combines the geofence fields of GeofencedExactTime with the scheduleAt and deliverBy
         * dates of TimeWindow.
         */
        data class GeofencedTimeWindow(
            @SerializedName("radius")
            val radius: Double,

            @SerializedName("latitude")
            val latitude: Double,

            @SerializedName("longitude")
            val longitude: Double,

            @SerializedName("schedule_at")
            @JsonAdapter(UtcIso8601DateTypeAdapter::class)
            override val scheduleAt: Date,

            @SerializedName("deliver_by")
            @JsonAdapter(UtcIso8601DateTypeAdapter::class)
            val deliverBy: Date
        ) : Condition(
            type = Type.GeofencedTimeWindow,
            scheduleAt = scheduleAt
        )
    }
}
