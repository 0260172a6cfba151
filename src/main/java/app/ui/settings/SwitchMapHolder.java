package app.ui.settings;

import app.auth.ChannelSelectionCoroutine;

/**
 * Switch remapping table for ChannelSelectionCoroutine enum cases. The index is the ordinal and the value is the case
 * number, with 0 meaning no case.
 */
public abstract class SwitchMapHolder {
    public static final int[] SWITCH_MAP;

    // Maps each enum ordinal to its switch-case index.
    static {
        // Sized from values(), so later constants simply stay 0.
        int[] mapping = new int[ChannelSelectionCoroutine.values().length];
        try {
            ChannelSelectionCoroutine.Companion companion = ChannelSelectionCoroutine.Companion;
            // Each store sits in its own try, so one NoSuchFieldError leaves only that entry 0 and
            // the rest of the table still gets built.
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ChannelSelectionCoroutine.Companion companion = ChannelSelectionCoroutine.Companion;
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ChannelSelectionCoroutine.Companion companion = ChannelSelectionCoroutine.Companion;
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ChannelSelectionCoroutine.Companion companion = ChannelSelectionCoroutine.Companion;
            mapping[3] = 4;
        } catch (NoSuchFieldError e) {}
        SWITCH_MAP = mapping;
    }
}
