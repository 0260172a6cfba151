/*
 * Precomputes a table from Lifecycle.Event ordinals to case numbers: ON_RESUME maps to 1, ON_PAUSE
 * to 2, and every other event stays 0.
 */
package app.sports.ui;

import androidx.lifecycle.Lifecycle;

public abstract class ResumePauseSwitchMap {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        int[] map = new int[Lifecycle.Event.values().length];
        // A constant missing at run time is skipped by its catch, leaving that slot at 0.
        try {
            map[Lifecycle.Event.ON_RESUME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[Lifecycle.Event.ON_PAUSE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = map;
    }
}
