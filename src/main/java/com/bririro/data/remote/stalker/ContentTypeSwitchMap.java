/*
 * Builds a lookup from ContentType ordinal to case number 1 to 4, sized to the run-time constant
 * count. A constant absent at run time raises NoSuchFieldError, which is swallowed so that its
 * slot stays 0.
 */
package com.bririro.data.remote.stalker;

import com.bririro.domain.model.ContentType;

public abstract class ContentTypeSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] is = new int[ContentType.values().length];
        try {
            // For example, SERIES_EPISODE's ordinal slot gets 1 and LIVE's gets 2.
            is[ContentType.SERIES_EPISODE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[ContentType.LIVE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[ContentType.MOVIE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[ContentType.SERIES.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = is;
    }
}
