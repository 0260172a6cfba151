/*
 * Builds a lookup array once, at class initialisation, indexed by ChannelNumberingMode ordinal, so
 * switch code can map each mode to a small case number.
 */
package app.player.coroutines;

import com.bririro.domain.model.ChannelNumberingMode;

public abstract class ChannelNumberingModeMapping {
    // Maps ChannelNumberingMode ordinals to switch case labels
    public static final int[] $SwitchMap$com$bririro$domain$model$ChannelNumberingMode;

    static {
        // Slots start at 0, so a constant not assigned below, or one missing at runtime and
        // skipped by the NoSuchFieldError catch, maps to 0 rather than 1 to 3.
        int[] is = new int[ChannelNumberingMode.values().length];
        try {
            is[ChannelNumberingMode.GROUP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[ChannelNumberingMode.PROVIDER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[ChannelNumberingMode.HIDDEN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$bririro$domain$model$ChannelNumberingMode = is;
    }
}
