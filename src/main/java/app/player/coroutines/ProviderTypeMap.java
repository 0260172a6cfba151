/*
 * Table from ProviderType ordinals to branch numbers (XTREAM_CODES 1, M3U 2, STALKER_PORTAL 3). It
 * is sized by values().length, so every ordinal fits and any unlisted constant reads 0.
 */
package app.player.coroutines;

import com.bririro.domain.model.ProviderType;

public abstract class ProviderTypeMap {
    public static final int[] $SwitchMap$com$bririro$domain$model$ProviderType;

    static {
        int[] iArr = new int[ProviderType.values().length];
        try {
            // The error is swallowed, so a constant missing at run time only leaves its slot at 0.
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
