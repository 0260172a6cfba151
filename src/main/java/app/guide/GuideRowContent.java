/*
 * Redraws either the favourites row or the view-options row using only a composer, passing the
 * captured enabled flag and click callback.
 */
package app.guide;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class GuideRowContent implements Function2 {
    public final int mode;
    public final int changed;
    public final boolean enabled;
    public final Function0 onClick;

    /**
     * The third argument is the change mask and the fourth is the mode: 0 gives GuideFavoritesRow,
     * and any other value gives GuideViewOptionsRow.
     */
    public GuideRowContent(boolean z, Function0 function0, int i, int i2) {
        this.mode = i2;
        this.enabled = z;
        this.onClick = function0;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int mode = this.mode;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (mode) {
            case 0: {
                // Both branches set the lowest mask bit before remapping, which the Compose
                // runtime takes as a forced recomposition. The Integer passed to invoke is
                // ignored.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                GuideControls.GuideFavoritesRow(this.enabled, this.onClick, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                GuideControls.GuideViewOptionsRow(this.enabled, this.onClick, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
