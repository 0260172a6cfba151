/*
 * Replays one of two button composables with the same parameter order: kind 0 calls
 * IconLabelButton, and any other kind calls GameActionButton. Both receive the stored label, click
 * handler, modifier and FocusRequester, a changed mask with bit 0 set and normalised, and the
 * stored default mask. The Integer argument to invoke is ignored.
 */
package app.ui.compose;

import app.sports.ui.GameDetailSections;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SportsGameLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final String $label;
    public final kotlin.jvm.functions.Function0 onClick;
    public final androidx.compose.ui.Modifier modifier;
    /**
     * Holds a FocusRequester, passed as the fourth argument to whichever button is called.
     */
    public final androidx.compose.ui.focus.FocusRequester icon;
    public final int $$changed;
    public final int $$default;

    public SportsGameLambda(String str, kotlin.jvm.functions.Function0 function0, androidx.compose.ui.Modifier modifier, androidx.compose.ui.focus.FocusRequester icon, int i, int i2, int i3) {
        // Any value other than 0 selects GameActionButton.
        this.kind = i3;
        this.$label = str;
        this.onClick = function0;
        this.modifier = modifier;
        this.icon = icon;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // changed is passed through with the | 1 adjustment and flag normalisation that
                // restart lambdas apply.
                int i = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                int i2 = this.$$default;
                // The stored default mask is forwarded as is, so parameters defaulted in the first
                // call stay defaulted.
                VodScreenComponents.IconLabelButton(this.$label, this.onClick, this.modifier, this.icon, composer, i, i2);
                return kotlin.Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int i3 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                int i4 = this.$$default;
                GameDetailSections.GameActionButton(this.$label, this.onClick, this.modifier, this.icon, composer2, i3, i4);
                return kotlin.Unit.INSTANCE;
        }
    }
}
