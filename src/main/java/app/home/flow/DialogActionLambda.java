/*
 * Replays one of several composable calls when Compose invokes it with a Composer and a changed
 * int, choosing the call by variant and casting the five Object fields to that call's parameter
 * types. Each typed constructor fixes its own variant (1, 2, 3 or 4) and field mapping. The
 * seven-argument constructor takes the variant from the caller, which covers 0, 5 and any other
 * value. Which field an argument lands in depends on the constructor, so the casts in invoke must
 * match the constructor used for that variant.
 */
package app.home.flow;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import androidx.compose.ui.focus.FocusRequester;

import com.bririro.domain.model.Provider;

import java.util.List;
import java.util.Set;

import androidx.compose.runtime.Composer;
import app.ui.player.PlayerDialogs;
import app.ui.provider.ProviderSetupComponents;
import app.ui.settings.GuideComposables;
import app.ui.settings.GuideFlowComposables;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DialogActionLambda implements Function2 {

    // selects which composable body invoke() renders
    public final int variant;

    public final Object primary;

    public final Object tertiary;

    public final Object secondary;

    public final Object onDismiss;

    public final Object trailing;

    /**
     * Flag word captured at creation. Variants 0, 2, 3, 4 and 5 route it through
     * updateChangedFlags, while variant 1 and the default branch pass it on as is.
     */
    public final int changed;

    /**
     * Variant 4 constructor: primary holds the provider, tertiary the set and secondary the
     * Function1, while onDismiss and trailing hold the two Function0 callbacks, matching the casts
     * in case 4.
     */
    public DialogActionLambda(Provider primary, Set tertiary, Function1 secondary, Function0 onDismiss, Function0 trailing, int changed) {
        this.variant = 4;
        this.primary = primary;
        this.tertiary = tertiary;
        this.secondary = secondary;
        this.onDismiss = onDismiss;
        this.trailing = trailing;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object rawComposer, Object rawChanged) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) rawComposer;
                ((Integer) rawChanged).intValue();
                // Expects the generic constructor to have put a List in primary, Function1 values
                // in secondary and tertiary, and Function0 values in onDismiss and trailing; any
                // mismatch fails here with ClassCastException.
                CacheEntry.ReorderSidePanel((List) this.primary, (Function1) this.secondary, (Function1) this.tertiary, (Function0) this.onDismiss, (Function0) this.trailing, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 1:
                // Unlike the other variants, this one forwards both the caller's rawChanged value
                // and the captured changed value untouched, as separate arguments.
                return PlayerDialogs.sleepTimerContent((Function0) this.onDismiss, (String) this.tertiary, this.changed, (Function1) this.secondary, (List) this.primary, (FocusRequester) this.trailing, (Composer) rawComposer, ((Integer) rawChanged).intValue());
            case 2: {
                Composer composer = (Composer) rawComposer;
                ((Integer) rawChanged).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Passes changed with bit 0 set through updateChangedFlags, like variants 0, 3 and
                // 4.
                ProviderSetupComponents.drawFileSelectorCard((String) this.primary, (String) this.secondary, (String) this.tertiary, (String) this.trailing, (Function0) this.onDismiss, composer, flags);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) rawComposer;
                ((Integer) rawChanged).intValue();
                GuideComposables.SimpleTextValueDialog((String) this.primary, (String) this.tertiary, (String) this.trailing, (Function0) this.onDismiss, (Function1) this.secondary, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) rawComposer;
                ((Integer) rawChanged).intValue();
                GuideFlowComposables.ProviderCustomSyncDialog((Provider) this.primary, (Set) this.tertiary, (Function1) this.secondary, (Function0) this.onDismiss, (Function0) this.trailing, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) rawComposer;
                ((Integer) rawChanged).intValue();
                ((ComposableLambdaImpl) this.primary).invoke(this.secondary, this.tertiary, this.onDismiss, this.trailing, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed) | 1);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) rawComposer;
                ((Integer) rawChanged).intValue();
                // Default branch: changed reaches TransitionKt.a without updateChangedFlags or bit
                // 0 being set, and primary, secondary and trailing must hold the Transition,
                // animation state and FiniteAnimationSpec types cast below.
                int flags = this.changed;
                androidx.compose.animation.core.TransitionKt.a((androidx.compose.animation.core.Transition) this.primary, (androidx.compose.animation.core.Transition.TransitionAnimationState) this.secondary, this.tertiary, this.onDismiss, (androidx.compose.animation.core.FiniteAnimationSpec) this.trailing, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Generic constructor: arguments fill primary, secondary, tertiary, onDismiss and trailing in
     * that order, which differs from the field declaration order, and variant picks the invoke
     * branch.
     */
    public DialogActionLambda(Object primary, Object secondary, Object tertiary, Object onDismiss, Object trailing, int changed, int variant) {
        this.variant = variant;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.onDismiss = onDismiss;
        this.trailing = trailing;
        this.changed = changed;
    }

    /**
     * Variant 2 constructor; the four strings and the Function0 arrive in the same order that
     * drawFileSelectorCard receives them.
     */
    public DialogActionLambda(String primary, String secondary, String tertiary, String trailing, Function0 onDismiss, int changed) {
        this.variant = 2;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.trailing = trailing;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    /**
     * Variant 3 constructor; arguments arrive in SimpleTextValueDialog's order, so the Function1
     * lands in secondary even though it is the last parameter.
     */
    public DialogActionLambda(String primary, String tertiary, String trailing, Function0 onDismiss, Function1 secondary, int changed) {
        this.variant = 3;
        this.primary = primary;
        this.tertiary = tertiary;
        this.trailing = trailing;
        this.onDismiss = onDismiss;
        this.secondary = secondary;
        this.changed = changed;
    }

    /**
     * Variant 1 constructor; its parameter order matches sleepTimerContent's, and changed goes to
     * that call unchanged in third position.
     */
    public DialogActionLambda(Function0 onDismiss, String tertiary, int changed, Function1 secondary, List primary, FocusRequester trailing) {
        this.variant = 1;
        this.onDismiss = onDismiss;
        this.tertiary = tertiary;
        this.changed = changed;
        this.secondary = secondary;
        this.primary = primary;
        this.trailing = trailing;
    }
}
