/*
 * Converts an AccessToken to and from a bare JSON string, writing its innermost wrapped string and
 * wrapping the text it reads in ProtectedString.
 */
package com.galrotro.api.gson

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.galrotro.api.model.auth.AccessToken
import com.galrotro.domain.common.constraint.ProtectedString

class AccessTokenTypeAdapter : TypeAdapter<AccessToken?>() {

    override fun write(out: JsonWriter, value: AccessToken?) {
        when (value) {
            null -> out.nullValue()
            else -> out.value(value.value.value)
        }
    }

    override fun read(`in`: JsonReader): AccessToken? {
        // An empty string is read as null rather than as a token.
        return `in`.nextString()
            ?.takeIf { it.isNotEmpty() }
            ?.let { AccessToken(ProtectedString(it)) }
    }
}
