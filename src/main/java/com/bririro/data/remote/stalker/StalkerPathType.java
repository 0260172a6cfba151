/*
 * Three request kinds, each carrying the lowercase path segment that getPathSegment returns; for
 * example, EPISODE gives "episode".
 */
package com.bririro.data.remote.stalker;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum StalkerPathType {
    LIVE("live"),
    MOVIE("movie"),
    EPISODE("episode");
    
    private final String pathSegment;
    /**
     * Wraps values() once, when the class loads.
     */
    private static final EnumEntries<StalkerPathType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    private StalkerPathType(String str) {
        this.pathSegment = str;
    }

    public final String getPathSegment() {
        return this.pathSegment;
    }
}
