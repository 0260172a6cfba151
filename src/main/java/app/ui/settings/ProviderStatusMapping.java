/*
 * Builds, once at class load, int arrays indexed by enum ordinal for use by switch statements. The
 * field receives the ProviderStatus table, in which ACTIVE, PARTIAL, ERROR, EXPIRED, DISABLED and
 * UNKNOWN map to 1 through 6, and a status not listed keeps 0.
 */
package app.ui.settings;

import com.bririro.domain.model.ProviderStatus;

// Ordinal lookup table used by switches over ProviderStatus.
public abstract class ProviderStatusMapping {
    public static final int[] $SwitchMap$app$ui$settings$SpeedMode;

    static {
        int[] speedModes = new int[SpeedMode.values().length];
        // Each assignment has its own try, so a NoSuchFieldError from one missing constant leaves
        // only that slot at 0 and the rest still filled.
        try {
            speedModes[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            SpeedMode speedMode = SpeedMode.FAST;
            speedModes[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            SpeedMode speedMode = SpeedMode.FAST;
            speedModes[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            SpeedMode speedMode = SpeedMode.FAST;
            speedModes[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            SpeedMode speedMode = SpeedMode.FAST;
            speedModes[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            SpeedMode speedMode = SpeedMode.FAST;
            speedModes[5] = 6;
        } catch (NoSuchFieldError e) {}
        int[] statuses = new int[ProviderStatus.values().length];
        try {
            // Example: a switch on ProviderStatus.ERROR reads this table at ERROR's ordinal and
            // gets 3, which selects the third case.
            statuses[ProviderStatus.ACTIVE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            statuses[ProviderStatus.PARTIAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            statuses[ProviderStatus.ERROR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            statuses[ProviderStatus.EXPIRED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            statuses[ProviderStatus.DISABLED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            statuses[ProviderStatus.UNKNOWN.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$settings$SpeedMode = statuses;
    }
}
