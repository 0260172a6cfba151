/*
 * Builds two animation specs once in the static block: a spring with damping ratio 0.85, stiffness
 * 900 and visibility threshold 0.001, and a 160 ms FastOutSlowIn tween with no delay.
 */
package app.ui.theme;

import androidx.compose.animation.core.TweenSpec;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.SpringSpec;

public abstract class AppMotion {
    public static final SpringSpec DefaultSpring;
    public static final TweenSpec ProgressSpec;

    static {
        Float f = 0.001f;
        DefaultSpring = new SpringSpec(0.85f, 900.0f, f);
        ProgressSpec = AnimationSpecKt.tween(160, 0, androidx.compose.animation.core.EasingKt.getFastOutSlowInEasing());
    }

    public static SpringSpec getDefaultSpring() {
        // Returns a new spring on each call, not DefaultSpring. It has the same damping and
        // stiffness but a null visibility threshold.
        return AnimationSpecKt.spring(0.85f, 900.0f, null);
    }

    /**
     * {@link #getDefaultSpring()} under the name Kotlin callers use (ReorderTopBarKt, SpringEntrance), typed for the
     * value they animate.
     */
    @SuppressWarnings("unchecked")
    public static <T> SpringSpec<T> defaultSpring() {
        return (SpringSpec<T>) getDefaultSpring();
    }
}
