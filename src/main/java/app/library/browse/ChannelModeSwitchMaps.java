/*
 * Builds three lookup arrays, one per enum, that turn a constant's ordinal into a small case
 * number starting at 1, for use by switch statements over those enums.
 */
package app.library.browse;

import com.bririro.domain.model.ChannelNumberingMode;
import com.bririro.domain.model.GroupedChannelLabelMode;
import com.bririro.domain.model.LiveVariantPreferenceMode;

// Switch tables mapping enum ordinals to case numbers; constants missing at runtime are skipped.
public abstract class ChannelModeSwitchMaps {
    public static final int[] $SwitchMap$com$bririro$domain$model$GroupedChannelLabelMode;
    public static final int[] $SwitchMap$com$bririro$domain$model$LiveVariantPreferenceMode;
    public static final int[] $SwitchMap$com$bririro$domain$model$ChannelNumberingMode;

    static {
        // Sized from values().length so any ordinal indexes it; slots never assigned keep 0, a
        // number that no case uses.
        int[] labelModes = new int[GroupedChannelLabelMode.values().length];
        // A try per constant means one NoSuchFieldError leaves only that slot at 0; later
        // constants are still filled.
        try {
            // Example: if ORIGINAL_PROVIDER_LABEL has ordinal 0, labelModes[0] becomes 1.
            labelModes[GroupedChannelLabelMode.ORIGINAL_PROVIDER_LABEL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            labelModes[GroupedChannelLabelMode.CANONICAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            labelModes[GroupedChannelLabelMode.HYBRID.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$bririro$domain$model$GroupedChannelLabelMode = labelModes;
        // Four variant preference constants take 1 through 4 in the order listed here, independent
        // of their ordinals.
        int[] variantModes = new int[LiveVariantPreferenceMode.values().length];
        try {
            variantModes[LiveVariantPreferenceMode.BEST_QUALITY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            variantModes[LiveVariantPreferenceMode.OBSERVED_ONLY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            variantModes[LiveVariantPreferenceMode.BALANCED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            variantModes[LiveVariantPreferenceMode.STABILITY_FIRST.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$bririro$domain$model$LiveVariantPreferenceMode = variantModes;
        // Three numbering modes take 1 to 3.
        int[] numberingModes = new int[ChannelNumberingMode.values().length];
        try {
            numberingModes[ChannelNumberingMode.GROUP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            numberingModes[ChannelNumberingMode.PROVIDER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            numberingModes[ChannelNumberingMode.HIDDEN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$bririro$domain$model$ChannelNumberingMode = numberingModes;
    }
}
