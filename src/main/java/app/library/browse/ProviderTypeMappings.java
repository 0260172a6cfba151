/*
 * Builds a table that turns each ProviderType constant's ordinal into a small case number.
 * XTREAM_CODES maps to 1, STALKER_PORTAL to 2 and M3U to 3, and every other constant keeps 0.
 */
package app.library.browse;

import com.bririro.domain.model.ProviderType;

// Ordinal lookup table used by switches over ProviderType.
public abstract class ProviderTypeMappings {
    public static final int[] $SwitchMap$com$bririro$domain$model$ProviderType;

    static {
        // The array is sized to the runtime enum, so with four constants its length is 4 and the
        // unlisted constant's slot stays 0.
        int[] mapping = new int[ProviderType.values().length];
        try {
            // Each assignment has its own catch, so if one constant is missing at runtime the
            // other mappings are still filled in.
            mapping[ProviderType.XTREAM_CODES.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ProviderType.STALKER_PORTAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ProviderType.M3U.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$bririro$domain$model$ProviderType = mapping;
    }
}
