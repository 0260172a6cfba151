/*
 * Fills the published table $SwitchMap$model$SourceOrigin once, when the class loads, by writing
 * 1, 2 and 3 into slots 0, 1 and 2. Each write sits in its own try block, so a NoSuchFieldError
 * leaves only that slot at 0.
 */
package app.ui.settings;

import com.bririro.domain.model.AppTimeFormat;

import com.bririro.domain.model.SourceOrigin;

/** Ordinal lookup tables used by enum switches. */
public abstract class TimeFormatMapping {
    /**
     * Read by switches over SourceOrigin, indexed by ordinal. Any slot holding 0 matches none of
     * the values 1 to 3.
     */
    public static final int[] $SwitchMap$model$SourceOrigin;

    static {
        // The array length follows SourceOrigin.values(), so slots for any constants beyond the
        // third stay 0.
        int[] originMap = new int[SourceOrigin.values().length];
        try {
            originMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            SourceOrigin origin = SourceOrigin.OFFICIAL;
            originMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            SourceOrigin origin = SourceOrigin.OFFICIAL;
            originMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        int[] timeFormatMap = new int[AppTimeFormat.values().length];
        try {
            timeFormatMap[AppTimeFormat.SYSTEM.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            timeFormatMap[AppTimeFormat.TWELVE_HOUR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            timeFormatMap[AppTimeFormat.TWENTY_FOUR_HOUR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // Entries here are indexed by SourceOrigin ordinal, for example ordinal 1 to 2.
        $SwitchMap$model$SourceOrigin = originMap;
    }
}
