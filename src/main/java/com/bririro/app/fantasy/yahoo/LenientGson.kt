/*
 * Builds one shared Gson whose boxed Double, Int, Long and Boolean values are parsed by the
 * lenient adapters, and supplies the token reader those adapters share. readString turns any
 * scalar token into trimmed text or null, so each adapter only has to parse a string.
 */
package com.bririro.app.fantasy.yahoo

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken

/** Gson configured once with Yahoo-specific scalar adapters. */
object LenientGson {
    val gson: Gson = GsonBuilder()
        .registerTypeAdapter(Double::class.javaObjectType, DoubleTypeAdapter)
        .registerTypeAdapter(Int::class.javaObjectType, IntegerTypeAdapter)
        .registerTypeAdapter(Long::class.javaObjectType, LongTypeAdapter)
        .registerTypeAdapter(Boolean::class.javaObjectType, BooleanTypeAdapter)
        .create()

    fun readString(input: JsonReader): String? {
        return when (input.peek()) {
            JsonToken.NULL -> {
                input.nextNull()
                null
            }
            // A blank or whitespace-only string reads as null, but a number token is always
            // returned as text.
            JsonToken.STRING -> input.nextString().trim().takeIf { it.isNotEmpty() }
            JsonToken.NUMBER -> input.nextString().trim()
            // Booleans become "1" or "0", so the numeric adapters read them as 1 or 0.
            JsonToken.BOOLEAN -> input.nextBoolean().let { if (it) "1" else "0" }
            else -> {
                // Arrays and objects are skipped so the reader stays in step, and they yield null.
                input.skipValue()
                null
            }
        }
    }
}
