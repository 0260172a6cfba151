package app.ui.compose;

import app.ui.theme.AppSpacing;

import androidx.compose.runtime.Composer;

/** kotlin.jvm.functions.Function3 adapter where the constructor takes two kotlin.jvm.functions.Function3 lambdas. */
public final class CategoryLambdaPair implements kotlin.jvm.functions.Function3 {
    public final int kind;
    public final AppSpacing config;
    public final kotlin.jvm.functions.Function3 firstContent;
    public final kotlin.jvm.functions.Function3 secondContent;

    public CategoryLambdaPair(AppSpacing config, kotlin.jvm.functions.Function3 firstContent, kotlin.jvm.functions.Function3 secondContent, int kind) {
        this.kind = kind;
        this.config = config;
        this.firstContent = firstContent;
        this.secondContent = secondContent;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // kind 0 builds panel content in an androidx.compose.foundation.layout.ColumnScope scope. Any other kind builds the overlay in an
        // androidx.compose.foundation.layout.BoxWithConstraintsScope scope, with the same config and both content lambdas.
        switch (kind) {
            case 0:
                return PlaybackMode.panelContent(config, firstContent, secondContent, (androidx.compose.foundation.layout.ColumnScope) p1, (Composer) p2, (Integer) p3);
            default:
                return PlaybackMode.panelOverlay(config, firstContent, secondContent, (androidx.compose.foundation.layout.BoxWithConstraintsScope) p1, (Composer) p2, (Integer) p3);
        }
    }
}
