package com.bririro.app.fantasy.yahoo

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * Tolerant Long adapter. Accepts both JSON numbers and quoted primitives,
 * returning null for malformed/null values.
 */
object LongTypeAdapter : TypeAdapter<Long?>() {
    override fun write(out: JsonWriter, value: Long?) { out.value(value) }
    override fun read(reader: JsonReader): Long? {
        val raw = LenientGson.readString(reader) ?: return null
        // Tries an exact long first so large integers keep full precision, then falls back to
        // truncating a decimal such as "12.0".
        return raw.toLongOrNull() ?: raw.toDoubleOrNull()?.toLong()
    }
}
