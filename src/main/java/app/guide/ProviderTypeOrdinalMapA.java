/*
 * Maps each ProviderType ordinal to a small case number for switch statements: XTREAM_CODES to 1,
 * M3U to 2, STALKER_PORTAL to 3, and any other constant to 0.
 */
package app.guide;

import com.bririro.domain.model.ProviderType;

public abstract class ProviderTypeOrdinalMapA {
    public static final int[] $SwitchMap$com$bririro$domain$model$ProviderType;

    static {
        int[] iArr = new int[ProviderType.values().length];
        // Each assignment is guarded on its own, so a constant missing at run time leaves its slot
        // at 0 instead of failing class initialisation.
        try {
            iArr[ProviderType.XTREAM_CODES.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ProviderType.M3U.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ProviderType.STALKER_PORTAL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$bririro$domain$model$ProviderType = iArr;
    }
}
