/*
 * Replays a HeadshotCluster_942rkJo call with the captured player list, modifier, size and
 * maxCount. It ORs bit 1 into the stored flags so the callee recomposes.
 */
package app.fantasy.ui2;

import java.util.List;

public final class HeadshotClusterContent implements kotlin.jvm.functions.Function2 {
    public final List players;
    public final androidx.compose.ui.Modifier modifier;
    public final float size;
    /**
     * Forwarded untouched; any cap on how many players are drawn is applied by the callee.
     */
    public final int maxCount;
    public final int changed;
    public final int defaults;

    public HeadshotClusterContent(List list, androidx.compose.ui.Modifier modifier, float f, int i, int i2, int i3) {
        this.players = list;
        this.modifier = modifier;
        this.size = f;
        this.maxCount = i;
        this.changed = i2;
        this.defaults = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        FantasyUiHelpers.HeadshotCluster_942rkJo(this.players, this.modifier, this.size, this.maxCount, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return kotlin.Unit.INSTANCE;
    }
}
