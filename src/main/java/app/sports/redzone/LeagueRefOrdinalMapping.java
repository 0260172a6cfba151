/*
 * Builds a lookup table indexed by LeagueRef ordinal for switch statements: the four listed
 * constants map to 1 through 4 in the order written, and every other ordinal stays 0.
 */
package app.sports.redzone;

import com.bririro.domain.model.sports.LeagueRef;

public abstract class LeagueRefOrdinalMapping {
    public static final int[] $SwitchMap$com$bririro$domain$model$sports$LeagueRef;

    static {
        int[] ordinals = new int[LeagueRef.values().length];
        // Each entry sits in its own try, so a constant absent at run time (NoSuchFieldError)
        // leaves only its own slot at 0.
        try {
            ordinals[LeagueRef.NFL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LeagueRef.NBA.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LeagueRef.NHL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LeagueRef.MLB.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$bririro$domain$model$sports$LeagueRef = ordinals;
    }
}
