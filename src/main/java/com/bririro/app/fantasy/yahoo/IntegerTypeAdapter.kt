package com.bririro.app.fantasy.yahoo

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * Tolerant Integer adapter. Accepts both JSON numbers and quoted primitives,
 * returning null for malformed/null values.
 */
object IntegerTypeAdapter : TypeAdapter<Int?>() {
    override fun write(out: JsonWriter, value: Int?) { out.value(value) }
    override fun read(reader: JsonReader): Int? {
        val raw = LenientGson.readString(reader) ?: return null
        // Parsed as a double and truncated toward zero, so "7.9" gives 7; values beyond the Int
        // range clamp.
        return raw.toDoubleOrNull()?.toInt()
    }
}
