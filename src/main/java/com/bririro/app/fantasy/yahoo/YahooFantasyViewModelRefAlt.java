/*
 * Holds the view model's class name string and a field of its type.
 */
package com.bririro.app.fantasy.yahoo;

public abstract class YahooFantasyViewModelRefAlt {
    static YahooFantasyViewModel keepFieldType;
    public static String lazyClassKeyName = "com.bririro.app.fantasy.yahoo.YahooFantasyViewModel";
}
