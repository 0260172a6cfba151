/*
 * Captures every argument of an add-to-group dialog composable so that Compose can run it again.
 * invoke unpacks the Composer, recomputes both changed-flag words and calls
 * PinStateUtils.AddToGroupDialog with the stored values in constructor order. All fields are
 * final, so each re-run sees exactly the values captured when the lambda was built.
 */
package app.pin;

import androidx.compose.runtime.Composer;

import com.bririro.domain.model.Channel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AddToGroupDialogLambda implements Function2 {
    public final String name;
    public final Channel channel;
    public final List programs;
    public final boolean favorite;
    public final List items;
    public final Function0 onFavorite;
    public final Function0 onSelect;
    public final Function1 onMoveUp;
    public final Function1 onMoveDown;
    public final Function1 onRemove;
    public final boolean enabled;
    public final Function0 onAdd;
    public final Function0 onEdit;
    public final int changedFlags;
    public final int changedFlagsTwo;
    /**
     * Passed to the dialog untouched as the last argument, unlike the two changed words.
     */
    public final int defaultFlags;

    /**
     * Assigns each argument to its field one for one. The short parameter names onFav, onSel and
     * onRem land in onFavorite, onSelect and onRemove.
     */
    public AddToGroupDialogLambda(String name, Channel channel, List programs, boolean favorite, List items, Function0 onFav, Function0 onSel, Function1 onMoveUp, Function1 onMoveDown, Function1 onRem, boolean enabled, Function0 onAdd, Function0 onEdit, int changedFlags, int changedFlagsTwo, int defaultFlags) {
        this.name = name;
        this.channel = channel;
        this.programs = programs;
        this.favorite = favorite;
        this.items = items;
        this.onFavorite = onFav;
        this.onSelect = onSel;
        this.onMoveUp = onMoveUp;
        this.onMoveDown = onMoveDown;
        this.onRemove = onRem;
        this.enabled = enabled;
        this.onAdd = onAdd;
        this.onEdit = onEdit;
        this.changedFlags = changedFlags;
        this.changedFlagsTwo = changedFlagsTwo;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object accent) {
        // The Composer cast runs first. The Integer argument is then unboxed and discarded, so a
        // non-Integer value throws ClassCastException before any flags are computed.
        Composer composer2 = (Composer) composer;
        ((Integer) accent).intValue();
        // Only the first changed word gets bit 0 forced on, for example 8 becomes 9. The second
        // word is passed through androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags unchanged. Keep this asymmetry, or the flag words no
        // longer line up with the parameters.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int changed2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlagsTwo);
        // Arguments follow the dialog's parameter order, with the Composer and the three flag
        // words last. Reordering them would hand values to the wrong parameters.
        PinStateUtils.AddToGroupDialog(this.name, this.channel, this.programs, this.favorite, this.items, this.onFavorite, this.onSelect, this.onMoveUp, this.onMoveDown, this.onRemove, this.enabled, this.onAdd, this.onEdit, composer2, changed, changed2, this.defaultFlags);
        // Returns Unit because the call only emits UI and yields no value.
        return Unit.INSTANCE;
    }
}
