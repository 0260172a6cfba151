/*
 * Builds two enum lookups: StalkerPathType ordinals map to cases 1 to 3, and Gson JsonToken
 * ordinals map to cases 1 to 6. Each array is sized by its enum's run-time values() count, so
 * every ordinal has a slot. Any constant missing at run time is skipped through the swallowed
 * NoSuchFieldError, and its slot stays 0.
 */
package com.bririro.data.remote.stalker;

import com.google.gson.stream.JsonToken;

public abstract class StalkerEnumMappings {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        int[] is = new int[StalkerPathType.values().length];
        try {
            is[StalkerPathType.LIVE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[StalkerPathType.MOVIE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[StalkerPathType.EPISODE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = is;
        // JsonToken constants not listed below, such as END_ARRAY, NAME or END_DOCUMENT, keep the
        // value 0 in this table.
        int[] is1 = new int[JsonToken.values().length];
        try {
            is1[JsonToken.BEGIN_ARRAY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is1[JsonToken.BEGIN_OBJECT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is1[JsonToken.NULL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is1[JsonToken.STRING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is1[JsonToken.NUMBER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is1[JsonToken.BOOLEAN.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$1 = is1;
    }
}
