/*
 * Maps Gson JsonToken ordinals to case numbers: NULL 1, STRING 2, NUMBER 3, BOOLEAN 4, and any
 * other token 0.
 */
package com.bririro.app.fantasy.yahoo;

import com.google.gson.stream.JsonToken;

public abstract class JsonTokenSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] is = new int[JsonToken.values().length];
        // If a token constant is missing at run time, its slot stays 0 instead of class
        // initialization failing.
        try {
            is[JsonToken.NULL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[JsonToken.STRING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[JsonToken.NUMBER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[JsonToken.BOOLEAN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = is;
    }
}
