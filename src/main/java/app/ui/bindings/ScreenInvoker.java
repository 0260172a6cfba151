/*
 * Serves as a second restart lambda for composables taking three values plus two int flags. Each
 * constructor fills the same six fields, and invoke's switch on lambdaId casts widget, lambda and
 * payload to its case's types and calls that composable again with the given Composer. The
 * constructors differ only in parameter order, so which argument lands in which field depends on
 * the overload Java picks. Most cases OR the force bit into changed through updateChangedFlags and
 * pass defaultFlags as is; cases 7, 14 and 15 instead pass changed as an ordinary argument and
 * force defaultFlags, and case 6 passes both untouched.
 */
package app.ui.bindings;

import androidx.compose.ui.focus.FocusRequester;

import app.fantasy.ui2.FantasyTeamKt;
import app.guide.CompactGuideDialogs;
import app.multiview.MultiViewScreenKt;
import app.sports.redzone.RedZoneComposables2;
import app.sports.ui.F1ComponentsKt;
import app.sports.ui.SportsComponentsKt;
import app.sports.ui.SportsFantasyTabKt;
import app.ui.compose.VodComponents;
import app.ui.compose.VodScreenComponents;
import app.ui.login.DuckTvLoginScreenKt;
import app.ui.movies.MovieDetailComponents;
import app.ui.settings.GuideComposables;
import app.ui.settings.GuideFlowComposables;
import app.ui.welcome.WelcomeComponents;

import kotlin.Unit;

import androidx.lifecycle.LifecycleOwner;

import com.bririro.app.fantasy.yahoo.YahooFantasyViewModel;
import com.bririro.app.fantasy.yahoo.YahooTeamPayload;
import com.bririro.app.ui.screens.movies.MovieDetailViewModel;
import com.bririro.app.ui.screens.multiview.dynamic.DynamicMultiViewViewModel;
import com.bririro.app.ui.screens.provider.ProviderSetupViewModel;
import com.bririro.app.ui.screens.welcome.WelcomeViewModel;

import java.util.List;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/* Restart lambda shared by several screen composables; lambdaId picks the one to call again. */
public final class ScreenInvoker implements Function2 {
    /**
     * Values 0 to 20 each have a case; any other value, negatives included, reruns WelcomeScreen
     * in default.
     */
    public final int lambdaId;
    public final Object widget;
    /**
     * Holds a Modifier in cases 0 to 4, 9, 11 and 17 to 19, and other types elsewhere, such as a
     * LazyLayoutPinnedItemList in case 7, an Alignment in case 8 and a String in case 15.
     */
    public final Object lambda;
    /**
     * The caller's change flags in most cases; in cases 7, 14 and 15 an ordinary int argument,
     * with defaultFlags then serving as the flags.
     */
    public final int changed;
    public final Object payload;
    /**
     * Passed as the last argument in most cases, unchanged.
     */
    public final int defaultFlags;

    /**
     * This constructor is only for the androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider host. It fixes lambdaId at 6, and case 6 sends the
     * fields to androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactoryKt.a without updateChangedFlags.
     */
    public ScreenInvoker(androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider widget, Object lambda, int changed, Object payload, int defaultFlags) {
        this.lambdaId = 6;
        this.widget = widget;
        this.lambda = lambda;
        this.changed = changed;
        this.payload = payload;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Told apart from the other six-argument overloads by the int in second place, which becomes
     * changed.
     */
    public ScreenInvoker(Object widget, int changed, Object lambda, Object payload, int defaultFlags, int lambdaId) {
        this.lambdaId = lambdaId;
        this.widget = widget;
        this.changed = changed;
        this.lambda = lambda;
        this.payload = payload;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Stores in plain order: widget, lambda, payload, then changed, defaultFlags and lambdaId.
     */
    public ScreenInvoker(Object widget, Object lambda, Object payload, int changed, int defaultFlags, int lambdaId) {
        this.lambdaId = lambdaId;
        this.widget = widget;
        this.lambda = lambda;
        this.payload = payload;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Java picks this over the all-Object overload when the third argument is typed Modifier; the
     * second argument then becomes payload and the third lambda, the reverse of that overload.
     */
    public ScreenInvoker(Object widget, Object payload, Modifier modifier, int changed, int defaultFlags, int lambdaId) {
        this.lambdaId = lambdaId;
        this.widget = widget;
        this.payload = payload;
        this.lambda = modifier;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Chosen when the first argument is typed Modifier, which then goes to lambda; a call with
     * both first and third typed Modifier matches this and the previous overload equally and does
     * not compile.
     */
    public ScreenInvoker(Modifier modifier, Object widget, Object payload, int changed, int defaultFlags, int lambdaId) {
        this.lambdaId = lambdaId;
        this.lambda = modifier;
        this.widget = widget;
        this.payload = payload;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Each case casts first to Composer and calls intValue or getClass on second only so a
        // null Integer throws; the value is never used.
        switch (this.lambdaId) {
            case 0: {
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                ContextMenuKt.ContextMenuColumn((ContextMenuColors) this.widget, (Modifier) this.lambda, (Function3) this.payload, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                // Reads the Modifier from lambda first and colors from widget second, the reverse
                // of case 0.
                ContextMenuKt.ContextMenuColumnBuilder((Modifier) this.lambda, (ContextMenuColors) this.widget, (Function1) this.payload, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                // The NavGraph is read from payload and the Modifier from lambda, so the
                // constructor used must place them so.
                androidx.navigation.compose.NavHostKt.NavHost((androidx.navigation.NavHostController) this.widget, (androidx.navigation.NavGraph) this.payload, (Modifier) this.lambda, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                // The flags get the force bit here, as in the other getClass cases, so the
                // restarted callee does not skip.
                VodScreenComponents.vodSection((String) this.widget, (Function1) this.payload, (Modifier) this.lambda, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                VodComponents.VodActionChipRow((List) this.widget, (String) this.payload, (Modifier) this.lambda, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                VodComponents.VodSectionHeader((String) this.widget, (Function0) this.lambda, (String) this.payload, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                // Hands changed and defaultFlags over untouched, with no force bit, and lambda as
                // an uncast Object.
                androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactoryKt.a((androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider) this.widget, this.lambda, this.changed, this.payload, composer, this.defaultFlags);
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                // changed goes in as the second value and the flags come from defaultFlags with
                // the force bit ORed in.
                androidx.compose.foundation.lazy.layout.LazyLayoutPinnableItemKt.LazyLayoutPinnableItem(this.widget, this.changed, (androidx.compose.foundation.lazy.layout.LazyLayoutPinnedItemList) this.lambda, (Function2) this.payload, composer, RecomposeScopeImplKt.updateChangedFlags(this.defaultFlags | 1));
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                // widget holds the Function0 and lambda the Alignment.
                CompactGuideDialogs.guideDialog((Function0) this.widget, (androidx.compose.ui.Alignment) this.lambda, (Function3) this.payload, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
                return Unit.INSTANCE;
            }
            case 9: {
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                // Modifier first, then the view model from widget and a kotlin.Pair from payload.
                FantasyTeamKt.FantasyTeamScreen((Modifier) this.lambda, (YahooFantasyViewModel) this.widget, (kotlin.Pair) this.payload, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
                return Unit.INSTANCE;
            }
            case 10: {
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                // Cases 10, 12, 13 and default take two callbacks from widget and lambda and a
                // view model from payload.
                DuckTvLoginScreenKt.DuckTvLoginScreen((Function0) this.widget, (Function0) this.lambda, (ProviderSetupViewModel) this.payload, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
                return Unit.INSTANCE;
            }
            case 11: {
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                // The Function1 in widget goes second, after the Modifier from lambda.
                androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider_androidKt.ProvidePlatformTextContextMenuToolbar((Modifier) this.lambda, (Function1) this.widget, (Function2) this.payload, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
                return Unit.INSTANCE;
            }
            case 12: {
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                MovieDetailComponents.MovieDetailScreen((Function1) this.widget, (Function0) this.lambda, (MovieDetailViewModel) this.payload, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
                return Unit.INSTANCE;
            }
            case 13: {
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                MultiViewScreenKt.DynamicMultiViewScreen((Function0) this.widget, (Function1) this.lambda, (DynamicMultiViewViewModel) this.payload, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
                return Unit.INSTANCE;
            }
            case 14: {
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                // With changed 30 and defaultFlags 0, the dialog gets 30 as its second value and
                // updateChangedFlags(1) as its flags; case 15 works the same way.
                GuideComposables.PlaybackTimerPresetDialog((String) this.widget, this.changed, (Function0) this.lambda, (Function1) this.payload, composer, RecomposeScopeImplKt.updateChangedFlags(this.defaultFlags | 1));
                return Unit.INSTANCE;
            }
            case 15: {
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                GuideFlowComposables.SettingsOverviewCard((String) this.widget, this.changed, (String) this.lambda, (String) this.payload, composer, RecomposeScopeImplKt.updateChangedFlags(this.defaultFlags | 1));
                return Unit.INSTANCE;
            }
            case 16: {
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                // widget holds a boxed Color that is cast back here.
                F1ComponentsKt.rowSurfaceUpdate((androidx.compose.ui.graphics.Color) this.widget, (Function0) this.lambda, (Function3) this.payload, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
                return Unit.INSTANCE;
            }
            case 17: {
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                // The FocusRequester comes from payload and the Modifier from lambda, so argument
                // order differs from field order.
                SportsComponentsKt.RedZoneEntryButton((Function0) this.widget, (FocusRequester) this.payload, (Modifier) this.lambda, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
                return Unit.INSTANCE;
            }
            case 18: {
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                // Both callbacks are Function1s, from widget and payload.
                SportsFantasyTabKt.SportsFantasyTab((Function1) this.widget, (Function1) this.payload, (Modifier) this.lambda, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
                return Unit.INSTANCE;
            }
            case 19: {
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                // The team payload comes from widget and the Function0 callback from payload.
                RedZoneComposables2.RedZoneFantasyBar((YahooTeamPayload) this.widget, (Function0) this.payload, (Modifier) this.lambda, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
                return Unit.INSTANCE;
            }
            case 20: {
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                // Event from widget, LifecycleOwner from lambda and the callback from payload.
                androidx.lifecycle.compose.LifecycleEffectKt.LifecycleEventEffect((androidx.lifecycle.Lifecycle.Event) this.widget, (LifecycleOwner) this.lambda, (Function0) this.payload, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                WelcomeComponents.WelcomeScreen((Function0) this.widget, (Function0) this.lambda, (WelcomeViewModel) this.payload, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
