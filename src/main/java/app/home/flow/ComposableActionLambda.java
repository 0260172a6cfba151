/*
 * Wraps three composable calls in one Function2 so each can be run again with a fresh Composer.
 * The kind field picks the target. Kind 0 calls CacheEntry.CompactSplitLauncherButton with value,
 * an onClick Function0 and a Modifier. Kind 1 calls PlayerOverlays.LabeledText, and any other kind
 * calls HeaderComponentsKt.headerCellUpdate. primary and secondary are untyped and cast according
 * to kind, so a mismatch throws ClassCastException only when invoke runs.
 */
package app.home.flow;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.ui.components.HeaderComponentsKt;
import app.ui.player.PlayerOverlays;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableActionLambda implements Function2 {
    public final int kind;
    /**
     * Handed to every target as its int argument.
     */
    public final int value;
    public final Object primary;
    public final Object secondary;
    public final int changed;
    /**
     * Forwarded unchanged. Only changed goes through updateChangedFlags.
     */
    public final int defaults;

    /**
     * Always sets kind 0, storing onClick in primary and modifier in secondary.
     */
    public ComposableActionLambda(int value, Function0 onClick, Modifier modifier, int changed, int defaults) {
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
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Every kind forces recomposition through the low flag bit.
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                CacheEntry.CompactSplitLauncherButton(this.value, (Function0) primary, (Modifier) secondary, composer, updatedChanged, this.defaults);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int defaults = this.defaults;
                PlayerOverlays.LabeledText((String) primary, (String) secondary, this.value, composer2, changed, defaults);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int defaults = this.defaults;
                HeaderComponentsKt.headerCellUpdate((String) primary, (Modifier) secondary, this.value, composer3, changed, defaults);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * With kind 1 or 2, both primary and secondary must be Strings for kind 1, and a String plus a
     * Modifier for any other kind.
     */
    public ComposableActionLambda(String str, Object obj, int value, int changed, int defaults, int kind) {
        // Nothing here ties kind to the argument types; the casts in invoke are the only check.
        this.kind = kind;
        this.primary = str;
        this.secondary = obj;
        this.value = value;
        this.changed = changed;
        this.defaults = defaults;
    }
}
