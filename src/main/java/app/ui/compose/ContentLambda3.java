/*
 * A three-argument Compose content lambda that, given a BoxScope, a Composer and a changed mask,
 * draws an icon and label from its captured enabled flag, ImageVector and text. kind 0 picks
 * primaryIconLabel; any other value picks secondaryIconLabel.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class ContentLambda3
        implements kotlin.jvm.functions.Function3 {
    public final int kind;
    public final boolean isEnabled;
    public final ImageVector modifier;
    public final String label;

    public ContentLambda3(boolean bl2, ImageVector g_22, String string, int value) {
        this.kind = value;
        this.isEnabled = bl2;
        this.modifier = g_22;
        this.label = string;
    }

    @Override
    public final Object invoke(Object object0, Object object1, Object object2) {
        int kind = this.kind;
        androidx.compose.foundation.layout.BoxScope composeButtonScope = (androidx.compose.foundation.layout.BoxScope) object0;
        ImageVector g_22 = this.modifier;
        String string = this.label;
        // The third argument is cast to Integer and passed on boxed, not unboxed, so a value of
        // any other type throws ClassCastException here.
        if (kind == 0) return VodScreenComponents.primaryIconLabel(this.isEnabled, g_22, string, composeButtonScope, (Composer) object1, (Integer) object2);
        return VodScreenComponents.secondaryIconLabel(this.isEnabled, g_22, string, composeButtonScope, (Composer) object1, (Integer) object2);
    }
}
