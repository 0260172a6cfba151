/*
 * Builds two lookup tables at class load that turn a GoalSide or GameState ordinal into a small
 * case number. Unlisted constants stay 0.
 */
package app.sports.ui;

import com.bririro.domain.model.sports.GameState;
import com.bririro.domain.model.sports.GoalSide;

public abstract class SportsEnumMappings {
    public static final int[] $SwitchMap$com$bririro$domain$model$sports$GoalSide;
    public static final int[] $SwitchMap$com$bririro$domain$model$sports$GameState;

    static {
        // Sized by the enum's current constant count, so every ordinal is a valid index.
        int[] goalSideMapping = new int[GoalSide.values().length];
        // Each entry is set separately, and NoSuchFieldError is caught, so a constant missing at
        // run time leaves its slot at 0 instead of failing class loading.
        try {
            goalSideMapping[GoalSide.AWAY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            goalSideMapping[GoalSide.HOME.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        $SwitchMap$com$bririro$domain$model$sports$GoalSide = goalSideMapping;
        int[] gameStateMapping = new int[GameState.values().length];
        try {
            // IN maps to 1 and POST to 2. Any other state, whatever its ordinal, reads 0.
            gameStateMapping[GameState.IN.ordinal()] = 1;
        } catch (NoSuchFieldError e3) {
        }
        try {
            gameStateMapping[GameState.POST.ordinal()] = 2;
        } catch (NoSuchFieldError e4) {
        }
        $SwitchMap$com$bririro$domain$model$sports$GameState = gameStateMapping;
    }
}
