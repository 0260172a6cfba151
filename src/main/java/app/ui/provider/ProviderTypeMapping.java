/*
 * Builds once, at class load, a lookup from ProviderType ordinal to a case number used by switches
 * on that enum.
 */
package app.ui.provider;

import com.bririro.domain.model.ProviderType;

public abstract class ProviderTypeMapping {
    // Maps each ProviderType ordinal to its switch case index.
    public static final int[] $SwitchMap$com$bririro$domain$model$ProviderType;

    static {
        // Sized to the enum's constant count at run time; any constant not set below keeps 0,
        // which matches no case.
        int[] is = new int[ProviderType.values().length];
        // Each store is guarded separately, so a constant absent at run time only leaves its own
        // slot at 0.
        try {
            is[ProviderType.XTREAM_CODES.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[ProviderType.STALKER_PORTAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[ProviderType.M3U.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$bririro$domain$model$ProviderType = is;
    }
}
