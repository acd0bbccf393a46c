/*
 * Models the loading status of a paged my-tickets feed as a closed set of states. Two error states
 * carry their cause through the Error interface. Each state stores a fixed serializedName, which
 * Serializer reads back to choose the state to rebuild. The throwable is not written out, so a
 * round trip keeps the kind of state but loses its cause.
 */
package com.galrotro.android.dayofevent.mytickets.api.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.io.IOException
import java.lang.reflect.Type

sealed class MyTicketsBuzzfeedState {

    /**
     * The default in each subclass must match the string the deserializer maps, or that state
     * decodes as None.
     */
    abstract val serializedName: String

    /**
     * Every state must supply equality. The data classes derive it from their constructor
     * properties, so two Loading instances are equal.
     */
    abstract override fun equals(other: Any?): Boolean

    abstract override fun hashCode(): Int

    data class None(override val serializedName: String = "None") : MyTicketsBuzzfeedState()

    data class Loading(override val serializedName: String = "Loading") : MyTicketsBuzzfeedState()

    data class Complete(override val serializedName: String = "Complete") : MyTicketsBuzzfeedState()

    data class ErrorLoadingMore(
        override val serializedName: String = "ErrorLoadingMore",
        @Transient override val throwable: Throwable,
    ) : MyTicketsBuzzfeedState(), Error

    data class ErrorReloading(
        override val serializedName: String = "ErrorReloading",
        @Transient override val throwable: Throwable,
    ) : MyTicketsBuzzfeedState(), Error

    data class NoMoreNext(override val serializedName: String = "NoMoreNext") : MyTicketsBuzzfeedState()

    /**
     * Lets callers treat both error states alike through their throwable.
     */
    interface Error {
        val throwable: Throwable
    }

    object Serializer : JsonSerializer<MyTicketsBuzzfeedState>, JsonDeserializer<MyTicketsBuzzfeedState> {

        override fun serialize(src: MyTicketsBuzzfeedState?, typeOfSrc: Type?, context: JsonSerializationContext): JsonElement {
            // Gson skips the transient throwable, so error states are written with only their
            // serializedName.
            return context.serialize(src)
        }

        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): MyTicketsBuzzfeedState {
            // A null element or a missing serializedName gives null here, which decodes as None,
            // the same as any unknown name.
            val serializedName = json?.asJsonObject?.get("serializedName")?.asString

            // The throwable is transient, so error states come back with a placeholder IOException
            return when (serializedName) {
                "Loading" -> Loading()
                "Complete" -> Complete()
                "ErrorLoadingMore" -> ErrorLoadingMore(throwable = IOException())
                "ErrorReloading" -> ErrorReloading(throwable = IOException())
                "NoMoreNext" -> NoMoreNext()
                "None" -> None()
                else -> None()
            }
        }
    }
}
