/*
 * Builds a table indexed by ProviderType ordinal once, when the class loads. It maps XTREAM_CODES
 * to 1, M3U to 2 and STALKER_PORTAL to 3. Each write sits in its own try block, so a constant that
 * is missing at run time only leaves its slot at 0.
 */
package app.ui.settings;

import com.bririro.domain.model.ProviderType;

public abstract class ProviderTypeMapping {
    public static final int[] $SwitchMap$com$bririro$domain$model$ProviderType;

    static {
        int[] providerTypeMap = new int[ProviderType.values().length];
        try {
            providerTypeMap[ProviderType.XTREAM_CODES.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            providerTypeMap[ProviderType.M3U.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            providerTypeMap[ProviderType.STALKER_PORTAL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$bririro$domain$model$ProviderType = providerTypeMap;
    }
}
