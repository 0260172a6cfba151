package com.bririro.app.fantasy.yahoo

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * Tolerant Boolean adapter. Accepts both JSON booleans/numbers and quoted
 * primitives, returning null for malformed/null values.
 */
object BooleanTypeAdapter : TypeAdapter<Boolean?>() {
    override fun write(out: JsonWriter, value: Boolean?) { out.value(value) }
    override fun read(reader: JsonReader): Boolean? {
        val raw = LenientGson.readString(reader) ?: return null
        // Booleans arrive here as "1" or "0" from readString; other numeric text is true when
        // non-zero, so "2.5" gives true and "abc" gives null.
        return when (raw) {
            "1", "true", "True", "TRUE", "yes" -> true
            "0", "false", "False", "FALSE", "no" -> false
            else -> raw.toDoubleOrNull()?.let { it != 0.0 }
        }
    }
}
