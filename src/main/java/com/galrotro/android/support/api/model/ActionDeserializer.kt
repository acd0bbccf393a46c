/*
 * Gson deserializer that maps one support action object to the Action subtype its type field
 * selects, reading the text and typing meta as the matching TypeMeta class.
 */
package com.galrotro.android.support.api.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type

/**
 * Reads a support [Action] as the subtype that its `type` names, with the meta of that kind.
 */
class ActionDeserializer : JsonDeserializer<Action> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Action {
        // A non-object element makes asJsonObject throw before any field is read.
        val obj = json.asJsonObject
        // An unknown type string, or a missing type field, deserializes to null, so both end in
        // this JsonParseException.
        val type: TypeMetaName = context.deserialize(obj.get("type"), TypeMetaName::class.java)
            ?: throw JsonParseException("Unknown support action type ${obj.get("type")}")
        val text = obj.get("text")?.asString ?: throw JsonParseException("Support action without text")
        val meta = obj.get("meta")
        // Exhaustive over TypeMetaName with no else, so a new enum value forces a new branch here.
        return when (type) {
            TypeMetaName.CHAT -> Action.ChatAction(text, type, context.deserialize(meta, TypeMeta.ChatTypeMeta::class.java))
            TypeMetaName.CALL -> Action.CallAction(text, type, context.deserialize(meta, TypeMeta.CallTypeMeta::class.java))
            TypeMetaName.EMAIL -> Action.EmailAction(text, type, context.deserialize(meta, TypeMeta.EmailTypeMeta::class.java))
        }
    }
}
