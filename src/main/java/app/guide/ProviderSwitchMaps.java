/*
 * Builds a static table that maps each provider type's ordinal to a small case number, 1 to 3, for
 * switch statements over the type.
 */
package app.guide;

import com.bririro.domain.model.ProviderType;

public abstract class ProviderSwitchMaps {
    /**
     * Slots for provider types not listed below stay 0.
     */
    public static final int[] $SwitchMap$com$bririro$domain$model$ProviderType;

    static {
        int[] providerTypes = new int[ProviderType.values().length];
        // Each assignment is guarded against NoSuchFieldError, so a constant missing at runtime
        // leaves its slot at 0 instead of failing class initialisation.
        try {
            providerTypes[ProviderType.XTREAM_CODES.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            providerTypes[ProviderType.M3U.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            providerTypes[ProviderType.STALKER_PORTAL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$bririro$domain$model$ProviderType = providerTypes;
        // The channel mode table is filled but never stored
        int[] channelModes = new int[EpgChannelMode.values().length];
        try {
            channelModes[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            EpgChannelMode mode = EpgChannelMode.ALL;
            channelModes[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            EpgChannelMode mode = EpgChannelMode.ALL;
            channelModes[2] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
