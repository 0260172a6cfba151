/*
 * Carries two labels and two actions into a top-bar content lambda. It hands all four to
 * ReorderTopBarKt together with the Composer and Integer mask supplied at call time.
 */
package app.fantasy.ui;

/**
 * Two top-bar content shapes share these four captured values; variant 0 takes an androidx.compose.foundation.layout.BoxScope scope, any
 * other value a androidx.compose.animation.AnimatedVisibilityScope scope.
 */
public final class PairedContentLambda implements kotlin.jvm.functions.Function3 {
    /**
     * Chooses which ReorderTopBarKt function receives the captured values. The first argument
     * passed to invoke must match that choice or the cast fails.
     */
    public final int variant;
    public final kotlin.jvm.functions.Function0 firstAction;
    public final kotlin.jvm.functions.Function0 secondAction;
    public final String firstText;
    public final String secondText;

    /**
     * Whatever the variant, the values go to ReorderTopBarKt in the order firstText, secondText,
     * firstAction, secondAction.
     */
    public PairedContentLambda(String str, String str2, kotlin.jvm.functions.Function0 function0, kotlin.jvm.functions.Function0 function02, int i) {
        this.variant = i;
        this.firstText = str;
        this.secondText = str2;
        this.firstAction = function0;
        this.secondAction = function02;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0:
                return ReorderTopBarKt.topBarSurfaceContent(this.firstText, this.secondText, this.firstAction, this.secondAction, (androidx.compose.foundation.layout.BoxScope) obj, (androidx.compose.runtime.Composer) obj2, ((Integer) obj3).intValue());
            default:
                return ReorderTopBarKt.topBarContent(this.firstText, this.secondText, this.firstAction, this.secondAction, (androidx.compose.animation.AnimatedVisibilityScope) obj, (androidx.compose.runtime.Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
