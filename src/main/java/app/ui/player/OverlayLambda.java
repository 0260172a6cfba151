/*
 * Provides one of two title composables as a three-argument content lambda. Variant 0 casts the
 * receiver to AnimatedVisibilityScope and calls ZapTitleContent. Variant 1 casts it to BoxScope
 * and calls GuideFlowComposables.StepTitle. The constructor overload, told apart by whether the
 * int or the String comes first, fixes the variant. The changed word is passed on as received, and
 * the composable's own return value is returned.
 */
package app.ui.player;

import app.ui.settings.GuideFlowComposables;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function3;

public final class OverlayLambda implements Function3 {

    /**
     * Always 0 or 1, since only the two constructors set it.
     */
    public final int variant;

    public final int number;

    public final String title;

    public final String subtitle;

    /**
     * The (int, String, String) order selects variant 0.
     */
    public OverlayLambda(int number, String title, String subtitle) {
        this.variant = 0;
        this.number = number;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public final Object invoke(Object receiver, Object composerObject, Object changedObject) {
        switch (this.variant) {
            case 0: {
                androidx.compose.animation.AnimatedVisibilityScope contentScope = (androidx.compose.animation.AnimatedVisibilityScope) receiver;
                Composer composer = (Composer) composerObject;
                // A null changedObject throws NullPointerException when it is unboxed.
                int changed = (Integer) changedObject;
                String title = this.title;
                String subtitle = this.subtitle;
                return PlayerControlsOverlayKt.ZapTitleContent(this.number, title, subtitle, contentScope, composer, changed);
            }
            default: {
                androidx.compose.foundation.layout.BoxScope layoutScope = (androidx.compose.foundation.layout.BoxScope) receiver;
                Composer composer = (Composer) composerObject;
                int changed = (Integer) changedObject;
                int number = this.number;
                String subtitle = this.subtitle;
                // StepTitle takes the title before the number, the reverse of ZapTitleContent.
                return GuideFlowComposables.StepTitle(this.title, number, subtitle, layoutScope, composer, changed);
            }
        }
    }

    /**
     * The (String, int, String) order selects variant 1. A caller that swaps the first two
     * arguments reaches the other composable.
     */
    public OverlayLambda(String title, int number, String subtitle) {
        this.variant = 1;
        this.title = title;
        this.number = number;
        this.subtitle = subtitle;
    }
}
