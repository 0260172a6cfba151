/*
 * Builds a table once, at class load, from GoalSide ordinal to a switch index: AWAY gives 1, HOME
 * gives 2, and any other constant stays 0.
 */
package app.library.browse;

import com.bririro.domain.model.sports.GoalSide;

public abstract class GoalSideSwitchMap {
    public static final int[] $SwitchMap$com$bririro$domain$model$sports$GoalSide;

    static {
        int[] iArr = new int[GoalSide.values().length];
        // Each entry is guarded by NoSuchFieldError, so a constant absent from the loaded enum
        // leaves its slot at 0 instead of failing class setup.
        try {
            iArr[GoalSide.AWAY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[GoalSide.HOME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$bririro$domain$model$sports$GoalSide = iArr;
    }
}
