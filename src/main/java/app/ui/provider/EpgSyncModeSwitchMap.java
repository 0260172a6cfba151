/*
 * Builds a lookup table from ProviderEpgSyncMode ordinals to small case numbers once, when the
 * class loads, and publishes it in the single static field. Each slot is written inside its own
 * NoSuchFieldError guard. A constant that is absent at runtime therefore leaves its slot at 0
 * instead of failing class loading.
 */
package app.ui.provider;

import com.bririro.domain.model.ProviderEpgSyncMode;

public abstract class EpgSyncModeSwitchMap {
    /**
     * Indexed by ProviderEpgSyncMode.ordinal(): UPFRONT gives 1, BACKGROUND gives 2 and SKIP gives
     * 3, and any mode not listed reads 0.
     */
    public static final int[] $SwitchMap$provider$SourceType;

    static {
        int[] sourceTypeMap = new int[SourceType.values().length];
        try {
            sourceTypeMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            SourceType sourceType = SourceType.XTREAM;
            sourceTypeMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            SourceType sourceType = SourceType.XTREAM;
            sourceTypeMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            SourceType sourceType = SourceType.XTREAM;
            sourceTypeMap[3] = 4;
        } catch (NoSuchFieldError e) {}
        int[] epgSyncModeMap = new int[ProviderEpgSyncMode.values().length];
        try {
            epgSyncModeMap[ProviderEpgSyncMode.UPFRONT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            epgSyncModeMap[ProviderEpgSyncMode.BACKGROUND.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            epgSyncModeMap[ProviderEpgSyncMode.SKIP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$provider$SourceType = epgSyncModeMap;
    }
}
