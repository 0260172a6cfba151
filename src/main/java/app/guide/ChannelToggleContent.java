/*
 * Restart lambda that runs ChannelToggle again with the favorite, live and selected flags captured
 * from the original call.
 */
package app.guide;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChannelToggleContent implements Function2 {
    public final boolean $isFavorite;
    public final boolean $isLive;
    public final boolean $isSelected;
    public final int $$changed;

    public ChannelToggleContent(int i, boolean z, boolean z2, boolean z3) {
        this.$isFavorite = z;
        this.$isLive = z2;
        this.$isSelected = z3;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        boolean z = this.$isSelected;
        // ORing 1 into the stored mask forces the restarted body to run instead of skipping;
        // updateChangedFlags adjusts the mask before it is passed on.
        ChannelSourceComposable.ChannelToggle(this.$isFavorite, this.$isLive, z, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
