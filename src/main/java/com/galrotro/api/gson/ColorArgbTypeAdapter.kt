/*
 * Stores ColorArgb in JSON as a hex string, writing it with toHexString and parsing it with
 * ColorArgb.fromArgbHex.
 */
package com.galrotro.api.gson

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.galrotro.domain.common.ui.ColorArgb
import com.galrotro.domain.common.ui.toHexString

object ColorArgbTypeAdapter : TypeAdapter<ColorArgb>() {
    /**
     * A null color is written as JSON null.
     */
    override fun write(writer: JsonWriter, value: ColorArgb?) { writer.value(value?.toHexString()) }
    override fun read(reader: JsonReader): ColorArgb = ColorArgb.fromArgbHex(reader.nextString())
}
