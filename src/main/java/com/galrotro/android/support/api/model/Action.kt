/*
 * Models a support action as a sealed parcelable type with chat, call and email subclasses, each
 * adding its own typed meta to the shared text and type.
 */
package com.galrotro.android.support.api.model

import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import kotlinx.parcelize.Parcelize

/**
 * Gson delegates parsing to ActionDeserializer, because an abstract sealed type cannot be
 * instantiated directly.
 */
@JsonAdapter(ActionDeserializer::class)
sealed class Action : Parcelable {

    abstract val text: String
    abstract val type: TypeMetaName

    @Parcelize
    data class ChatAction(
        override val text: String,
        override val type: TypeMetaName,
        val meta: TypeMeta.ChatTypeMeta
    ) : Action()

    @Parcelize
    data class CallAction(
        override val text: String,
        override val type: TypeMetaName,
        val meta: TypeMeta.CallTypeMeta
    ) : Action()

    @Parcelize
    data class EmailAction(
        override val text: String,
        override val type: TypeMetaName,
        val meta: TypeMeta.EmailTypeMeta
    ) : Action()
}
