package app.ui.settings;

import app.auth.m0_2;

/**
 * Switch remapping table for m0_2 enum cases. The index is the ordinal and the value is the case
 * number, with 0 meaning no case.
 */
public abstract class SwitchMapHolder {
    public static final int[] SWITCH_MAP;

    // Maps each enum ordinal to its switch-case index.
    static {
        // Sized from values(), so later constants simply stay 0.
        int[] mapping = new int[m0_2.values().length];
        try {
            x6.l0_2 companion = m0_2.Companion;
            // Each store sits in its own try, so one NoSuchFieldError leaves only that entry 0 and
            // the rest of the table still gets built.
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            x6.l0_2 companion = m0_2.Companion;
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            x6.l0_2 companion = m0_2.Companion;
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            x6.l0_2 companion = m0_2.Companion;
            mapping[3] = 4;
        } catch (NoSuchFieldError e) {}
        SWITCH_MAP = mapping;
    }
}
