package com.bririro.app.fantasy.yahoo

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * Tolerant Double adapter. Accepts both JSON numbers and quoted primitives,
 * returning null for malformed/null values.
 */
object DoubleTypeAdapter : TypeAdapter<Double?>() {
    override fun write(out: JsonWriter, value: Double?) { out.value(value) }
    override fun read(reader: JsonReader): Double? {
        val raw = LenientGson.readString(reader) ?: return null
        // Numbers, quoted numbers and quoted booleans ("1"/"0") parse; any other text gives null.
        return raw.toDoubleOrNull()
    }
}
