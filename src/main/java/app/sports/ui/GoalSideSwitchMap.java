/*
 * Precomputes a table from GoalSide ordinals to case numbers: AWAY maps to 1, HOME to 2, and any
 * other constant stays 0.
 */
package app.sports.ui;

import com.bririro.domain.model.sports.GoalSide;

public abstract class GoalSideSwitchMap {
    public static final int[] $SwitchMap$com$bririro$domain$model$sports$GoalSide;

    static {
        int[] map = new int[GoalSide.values().length];
        // If a constant is absent at run time, the catch leaves its slot at 0 instead of failing
        // class initialization.
        try {
            map[GoalSide.AWAY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[GoalSide.HOME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$bririro$domain$model$sports$GoalSide = map;
    }
}
