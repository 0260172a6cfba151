/*
 * Calls one of two composables again with arguments stored at construction, choosing by variant: 0
 * calls PlayerOverlays.CategoryListOverlay and 1 calls RedZoneComposables2.RosterColumnRestart.
 * Each constructor fixes the variant, so which overload a caller uses decides the branch. Several
 * fields hold a different type in each variant, and invoke casts them to match. The Composer comes
 * in as the first argument. The stored changed word gets its force bit and passes through
 * updateChangedFlags, while defaults is forwarded unchanged.
 */
package app.ui.player;

import androidx.compose.ui.focus.FocusRequester;
import kotlin.Unit;
import app.sports.redzone.RedZoneComposables2;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

import java.util.List;

public final class CategoryListOverlayLambda implements Function2 {

    public final int variant;
    /**
     * Holds the FocusRequester in variant 0 and the String title in variant 1. invoke casts it for
     * its branch, so a value of the other type throws ClassCastException.
     */
    public final Object focusOrTitle;
    public final long selectedId;
    public final List items;
    /**
     * Holds a Function0 in variant 0 and a kotlin.Pair source in variant 1.
     */
    public final Object sourceOrAction;
    public final Function1 onSelect;
    public final Function1 onSecondaryAction;
    /**
     * Holds the second Function0 action in variant 0 and the Modifier in variant 1.
     */
    public final Object modifierOrAction;
    public final int changed;
    public final int defaults;

    /**
     * Selects variant 1. The arguments reach RosterColumnRestart in this same order.
     */
    public CategoryListOverlayLambda(String title, long selectedId, List items, kotlin.Pair source, Function1 onSelect, Function1 onSecondaryAction, Modifier modifier, int changed, int defaults) {
        this.variant = 1;
        this.focusOrTitle = title;
        this.selectedId = selectedId;
        this.items = items;
        this.sourceOrAction = source;
        this.onSelect = onSelect;
        this.onSecondaryAction = onSecondaryAction;
        this.modifierOrAction = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only variant 0 has its own case, so variant 1 runs the default branch.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Both variants set the force bit on their changed flags.
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                PlayerOverlays.CategoryListOverlay(this.items, this.selectedId, (FocusRequester) this.focusOrTitle, this.onSelect, (Function0) this.sourceOrAction, (Function0) this.modifierOrAction, this.onSecondaryAction, composer, flags, this.defaults);
                break;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // The second argument must be a non-null Integer, or the cast or the call on it
                // throws before the composable runs.
                RedZoneComposables2.RosterColumnRestart((String) this.focusOrTitle, this.selectedId, this.items, (kotlin.Pair) this.sourceOrAction, this.onSelect, this.onSecondaryAction, (Modifier) this.modifierOrAction, composer2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Selects variant 0. The parameter order matches the CategoryListOverlay call in invoke, so
     * firstAction and secondAction keep their positions there.
     */
    public CategoryListOverlayLambda(List items, long selectedId, FocusRequester focusRequester, Function1 onSelect, Function0 firstAction, Function0 secondAction, Function1 onSecondaryAction, int changed, int defaults) {
        this.variant = 0;
        this.items = items;
        this.selectedId = selectedId;
        this.focusOrTitle = focusRequester;
        this.onSelect = onSelect;
        this.sourceOrAction = firstAction;
        this.modifierOrAction = secondAction;
        this.onSecondaryAction = onSecondaryAction;
        this.changed = changed;
        this.defaults = defaults;
    }
}
