/*
 * Restart callback of shape (Composer, Integer). It calls TitleBadge when $r8$classId is 0 and
 * PlayerDialogs.DialogHeader for any other value, each with the captured title, dismissable flag
 * and both bitmasks.
 */
package app.ui.player;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class DialogLaunchAction implements Function2 {
    public final int $r8$classId;
    public final String $title;
    public final boolean $dismissable;
    public final int $$changed;
    public final int $$default;

    /**
     * Argument order differs from field order: changed, default and class id come first, then
     * title and dismissable.
     */
    public DialogLaunchAction(int i, int i2, int i3, String str, boolean z) {
        this.$r8$classId = i3;
        this.$title = str;
        this.$dismissable = z;
        // The changed and default bitmasks are captured once; the changed mask is forced on each call.
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The changed argument is only null-checked by the getClass call below; its value is not
        // used.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (this.$r8$classId) {
            case 0:
                PlayerControlsOverlayKt.TitleBadge(this.$title, this.$dismissable, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
                return Unit.INSTANCE;
            default:
                PlayerDialogs.DialogHeader(this.$title, this.$dismissable, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
                return Unit.INSTANCE;
        }
    }
}
