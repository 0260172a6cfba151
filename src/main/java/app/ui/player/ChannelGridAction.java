/*
 * Restart callback of shape (Composer, Integer) that calls one of two channel composables again
 * with arguments captured when it was built. $r8$classId picks the target: 0 calls ChannelGrid and
 * any other value calls ChannelStrip. Both receive the same two lists, two FocusRequesters, index
 * and count.
 */
package app.ui.player;

import androidx.compose.ui.focus.FocusRequester;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ChannelGridAction implements Function2 {
    public final int $r8$classId;
    public final List items;
    public final List extras;
    public final FocusRequester onSelect;
    public final FocusRequester onLongPress;
    public final int index;
    public final int count;

    public ChannelGridAction(List list, List list2, FocusRequester analytics, FocusRequester analytics2, int i, int i2, int i3) {
        // Set once in the constructor, so a given instance always calls the same composable.
        this.$r8$classId = i3;
        this.items = list;
        this.extras = list2;
        this.onSelect = analytics;
        this.onLongPress = analytics2;
        this.index = i;
        this.count = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The incoming changed int is read but not forwarded; the stored index (normalised,
                // with the forced bit set) and count are passed instead.
                PlayerControlsOverlayKt.ChannelGrid(this.items, this.extras, this.onSelect, this.onLongPress, composer, RecomposeScopeImplKt.updateChangedFlags(this.index | 1), this.count);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Uses the same arguments and flag handling as case 0. For example, index 6
                // becomes 7 before updateChangedFlags, and count is passed through untouched.
                PlayerControlsOverlayKt.ChannelStrip(this.items, this.extras, this.onSelect, this.onLongPress, composer2, RecomposeScopeImplKt.updateChangedFlags(this.index | 1), this.count);
                return Unit.INSTANCE;
        }
    }
}
