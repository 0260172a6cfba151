package app.home.flow;

import app.ui.components.HeaderComponentsKt;
import app.ui.player.PlayerOverlays;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes one of three composables chosen by kind with stored arguments; primary and secondary
 * must hold the types that kind expects.
 */
public final class ComposableActionLambda implements Function2 {
    public final int kind;
    public final int value;
    public final Object primary;
    public final Object secondary;
    public final int changed;
    public final int defaults;

    /**
     * Always builds kind 0, where primary is the click callback and secondary the modifier.
     */
    public ComposableActionLambda(int value, Function0 onClick, y0.r_2 modifier, int changed, int defaults) {
        this.kind = 0;
        this.value = value;
        this.primary = onClick;
        this.secondary = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0: {
                k0.n_2 composer = (k0.n_2) obj;
                ((Integer) obj2).intValue();
                // Only kind 0 forces recomposition through the low flag bit; kinds 1 and 2 pass
                // changed unchanged.
                int updatedChanged = k0.t_2.o(this.changed | 1);
                CacheEntry.CompactSplitLauncherButton(this.value, (Function0) primary, (y0.r_2) secondary, composer, updatedChanged, this.defaults);
                return Unit.INSTANCE;
            }
            case 1: {
                k0.n_2 composer2 = (k0.n_2) obj;
                ((Integer) obj2).getClass();
                int changed = this.changed;
                int defaults = this.defaults;
                PlayerOverlays.LabeledText((String) primary, (String) secondary, this.value, composer2, changed, defaults);
                return Unit.INSTANCE;
            }
            default: {
                k0.n_2 composer3 = (k0.n_2) obj;
                ((Integer) obj2).getClass();
                int changed = this.changed;
                int defaults = this.defaults;
                HeaderComponentsKt.headerCellUpdate((String) primary, (y0.r_2) secondary, this.value, composer3, changed, defaults);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * With kind 1 or 2, both primary and secondary must be Strings for kind 1, and a String plus a
     * y0.r_2 for any other kind.
     */
    public ComposableActionLambda(String str, Object obj, int value, int changed, int defaults, int kind) {
        this.kind = kind;
        this.primary = str;
        this.secondary = obj;
        this.value = value;
        this.changed = changed;
        this.defaults = defaults;
    }
}
