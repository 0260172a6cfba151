/*
 * A three-argument Compose content lambda shared by fifteen composables, each taking five captured
 * values followed by a receiver, a Composer and a changed mask. kind, set at construction, selects
 * the target. invoke casts its first argument to the receiver type that target expects and casts
 * the five Object slots back to its parameter types, then returns whatever the composable returns.
 * The general constructor fills the slots in order, while two typed constructors fix kind 10 and
 * kind 1. The changed mask is forwarded without adding any bit.
 */
package app.ui.compose;

import android.content.Context;
import app.multiview.MultiViewScreenKt;
import app.player.coroutines.PlayerControlsOverlayParts;
import app.ui.movies.FilterFactory;
import app.ui.player.PlayerDialogs;
import app.ui.player.PlayerOverlays;
import app.ui.series.SeriesComponents;
import app.ui.settings.GuideComposables;
import app.ui.settings.GuideFlowComposables;
import app.ui.settings.SettingsScreenContent;
import app.ui.settings.SettingsScreenDialogsKt;
import app.ui.settings.SettingsUiState;
import com.bririro.app.ui.screens.multiview.dynamic.DynamicMultiViewViewModel;
import com.bririro.app.ui.screens.player.PlayerViewModel;
import com.bririro.app.ui.screens.settings.SettingsViewModel;
import com.bririro.domain.model.CombinedM3uProfile;
import com.bririro.domain.model.Movie;
import com.bririro.domain.model.Season;
import com.bririro.domain.model.Series;
import java.util.List;
import java.util.Map;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.lazy.LazyListState;

public final class ScreenLambda3 implements kotlin.jvm.functions.Function3 {
    public final int kind;
    /**
     * What each slot means depends on kind, and only the casts in invoke check the types, so a
     * slot of the wrong type throws ClassCastException when the content runs, not when it is
     * built.
     */
    public final Object firstArg, secondArg, thirdArg, fourthArg, fifthArg;

    /**
     * Slots fill in argument order, obj0 to firstArg through obj4 to fifthArg, so the caller has
     * to follow the slot layout of the kind it passes.
     */
    public ScreenLambda3(Object obj0,
                         Object obj1,
                         Object obj2,
                         Object obj3,
                         Object obj4,
                         int value) {
        this.kind = value;
        this.firstArg = obj0;
        this.secondArg = obj1;
        this.thirdArg = obj2;
        this.fourthArg = obj3;
        this.fifthArg = obj4;
    }

    @Override
    public final Object invoke(Object obj0, Object obj1, Object obj2) {
        // Kinds 0, 1, 7 and 8 cast the first argument to BoxScope, kinds 3 and 12 to ColumnScope,
        // and kinds 2, 5, 6, 9, 13 and the default to LazyItemScope; kinds 4, 10 and 11 each use a
        // type of their own.
        switch (this.kind) {
            case 0: {
                androidx.compose.foundation.layout.BoxScope composeBoundScope = (androidx.compose.foundation.layout.BoxScope) obj0;
                Composer composer = (Composer) obj1;
                int i = ((Integer) obj2).intValue();
                String str = (String) this.firstArg;
                String str2 = (String) this.secondArg;
                kotlin.jvm.functions.Function3 slot = (kotlin.jvm.functions.Function3) this.fourthArg;
                kotlin.jvm.functions.Function3 slot2 = (kotlin.jvm.functions.Function3) this.fifthArg;
                // headerTextColumn receives the three Strings and two Function3 slots in slot
                // order, followed by the scope.
                return VodScreenComponents.headerTextColumn(str, str2, (String) this.thirdArg, slot, slot2, composeBoundScope, composer, i);
            }
            case 1: {
                androidx.compose.foundation.layout.BoxScope composeBoundScope = (androidx.compose.foundation.layout.BoxScope) obj0;
                Composer composer = (Composer) obj1;
                int i = ((Integer) obj2).intValue();
                String str = (String) this.firstArg;
                Function1 function1 = (Function1) this.fifthArg;
                // listColumn wants the String fourth, so firstArg moves to fourth place. The
                // kind-1 constructor stores its fourth parameter in firstArg, so the parameter
                // order and the call order match.
                return VodScreenComponents.listColumn((LazyListState) this.secondArg, (List) this.thirdArg, (Map) this.fourthArg, str, function1, composeBoundScope, composer, i);
            }
            case 2: {
                androidx.compose.foundation.lazy.LazyItemScope lazyItemScope = (androidx.compose.foundation.lazy.LazyItemScope) obj0;
                Composer composer = (Composer) obj1;
                int i = ((Integer) obj2).intValue();
                Function1 function1 = (Function1) this.fourthArg;
                androidx.compose.ui.focus.FocusRequester target = (androidx.compose.ui.focus.FocusRequester) this.fifthArg;
                // movieItem takes the slots in order: the Movie, three Function1 callbacks and a
                // FocusRequester.
                return FilterFactory.movieItem((Movie) this.firstArg, (Function1) this.secondArg, (Function1) this.thirdArg, function1, target, lazyItemScope, composer, i);
            }
            case 3: {
                androidx.compose.foundation.layout.ColumnScope composeScope = (androidx.compose.foundation.layout.ColumnScope) obj0;
                Composer composer = (Composer) obj1;
                int i = ((Integer) obj2).intValue();
                DynamicMultiViewViewModel dynamicMultiViewViewModel = (DynamicMultiViewViewModel) this.secondArg;
                State state = (State) this.fifthArg;
                // firstArg, thirdArg, fourthArg and fifthArg must all be State, and secondArg must
                // be the DynamicMultiViewViewModel.
                return MultiViewScreenKt.multiViewGrid((State) this.firstArg, dynamicMultiViewViewModel, (State) this.thirdArg, (State) this.fourthArg, state, composeScope, composer, i);
            }
            case 4: {
                androidx.compose.animation.AnimatedVisibilityScope animatedVisibilityScope = (androidx.compose.animation.AnimatedVisibilityScope) obj0;
                Composer composer = (Composer) obj1;
                int i = ((Integer) obj2).intValue();
                PlayerViewModel playerViewModel = (PlayerViewModel) this.secondArg;
                State state = (State) this.fourthArg;
                androidx.compose.runtime.MutableState mutableState = (androidx.compose.runtime.MutableState) this.fifthArg;
                // The receiver here is an AnimatedVisibilityScope, so this instance works only
                // where the content lambda gets that scope. The FocusRequester in firstArg comes
                // first in the call, followed by the PlayerViewModel.
                return PlayerControlsOverlayParts.controlsOverlay((androidx.compose.ui.focus.FocusRequester) this.firstArg, playerViewModel, (State) this.thirdArg, state, mutableState, animatedVisibilityScope, composer, i);
            }
            case 5: {
                androidx.compose.foundation.lazy.LazyItemScope lazyItemScope = (androidx.compose.foundation.lazy.LazyItemScope) obj0;
                Composer composer = (Composer) obj1;
                int i = ((Integer) obj2).intValue();
                kotlin.jvm.functions.Function0 function0 = (kotlin.jvm.functions.Function0) this.fourthArg;
                androidx.compose.runtime.MutableState mutableState = (androidx.compose.runtime.MutableState) this.fifthArg;
                // actionsItem takes the FocusRequester, then three Function0 callbacks from
                // secondArg to fourthArg in slot order, with the MutableState last.
                return PlayerOverlays.actionsItem((androidx.compose.ui.focus.FocusRequester) this.firstArg, (kotlin.jvm.functions.Function0) this.secondArg, (kotlin.jvm.functions.Function0) this.thirdArg, function0, mutableState, lazyItemScope, composer, i);
            }
            case 6: {
                androidx.compose.foundation.lazy.LazyItemScope lazyItemScope = (androidx.compose.foundation.lazy.LazyItemScope) obj0;
                Composer composer = (Composer) obj1;
                int i = ((Integer) obj2).intValue();
                kotlin.jvm.functions.Function0 function0 = (kotlin.jvm.functions.Function0) this.fourthArg;
                Map map = (Map) this.fifthArg;
                // entriesItem takes a List, Function0, Function1, Function0 and Map in slot order.
                return PlayerOverlays.entriesItem((List) this.firstArg, (kotlin.jvm.functions.Function0) this.secondArg, (Function1) this.thirdArg, function0, map, lazyItemScope, composer, i);
            }
            case 7: {
                androidx.compose.foundation.layout.BoxScope composeBoundScope = (androidx.compose.foundation.layout.BoxScope) obj0;
                Composer composer = (Composer) obj1;
                int i = ((Integer) obj2).intValue();
                List list = (List) this.secondArg;
                androidx.compose.ui.focus.FocusRequester target = (androidx.compose.ui.focus.FocusRequester) this.fourthArg;
                androidx.compose.ui.focus.FocusRequester target2 = (androidx.compose.ui.focus.FocusRequester) this.fifthArg;
                // The FocusRequesters in fourthArg and fifthArg are passed in that order, after
                // the String, the List and the Function0.
                return PlayerOverlays.sectionColumn((String) this.firstArg, list, (kotlin.jvm.functions.Function0) this.thirdArg, target, target2, composeBoundScope, composer, i);
            }
            case 8: {
                androidx.compose.foundation.layout.BoxScope composeBoundScope = (androidx.compose.foundation.layout.BoxScope) obj0;
                Composer composer = (Composer) obj1;
                int i = ((Integer) obj2).intValue();
                List list = (List) this.firstArg;
                androidx.compose.ui.focus.FocusRequester target = (androidx.compose.ui.focus.FocusRequester) this.fourthArg;
                androidx.compose.runtime.MutableState mutableState = (androidx.compose.runtime.MutableState) this.fifthArg;
                // seasonColumn also takes two FocusRequesters, here from thirdArg and fourthArg,
                // with a Season in secondArg and a MutableState last.
                return PlayerDialogs.seasonColumn(list, (Season) this.secondArg, (androidx.compose.ui.focus.FocusRequester) this.thirdArg, target, mutableState, composeBoundScope, composer, i);
            }
            case 9: {
                androidx.compose.foundation.lazy.LazyItemScope lazyItemScope = (androidx.compose.foundation.lazy.LazyItemScope) obj0;
                Composer composer = (Composer) obj1;
                int i = ((Integer) obj2).intValue();
                Function1 function1 = (Function1) this.fourthArg;
                androidx.compose.ui.focus.FocusRequester target = (androidx.compose.ui.focus.FocusRequester) this.fifthArg;
                // seriesItem uses the same slot layout as kind 2, with a Series in place of the
                // Movie.
                return SeriesComponents.seriesItem((Series) this.firstArg, (Function1) this.secondArg, (Function1) this.thirdArg, function1, target, lazyItemScope, composer, i);
            }
            case 10: {
                // Here the first argument is a Modifier rather than a scope, so this instance fits
                // a Function3 slot whose first parameter is a Modifier.
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) obj0;
                Composer composer = (Composer) obj1;
                int i = ((Integer) obj2).intValue();
                kotlin.jvm.functions.Function0 function0 = (kotlin.jvm.functions.Function0) this.thirdArg;
                androidx.compose.runtime.MutableState mutableState = (androidx.compose.runtime.MutableState) this.fifthArg;
                // firstArg and secondArg swap places in the call: guideField takes the Function1
                // callback first and the String second.
                return GuideComposables.guideField((Function1) this.secondArg, (String) this.firstArg, (kotlin.jvm.functions.Function3) this.fourthArg, function0, mutableState, modifier, composer, i);
            }
            case 11: {
                androidx.compose.foundation.layout.FlowRowScope f0Var = (androidx.compose.foundation.layout.FlowRowScope) obj0;
                Composer composer = (Composer) obj1;
                int i = ((Integer) obj2).intValue();
                Function1 function1 = (Function1) this.fourthArg;
                Function1 function12 = (Function1) this.fifthArg;
                // profileRow receives a FlowRowScope, and its CombinedM3uProfile sits in secondArg
                // between the first two Function1 slots.
                return GuideFlowComposables.profileRow((Function1) this.firstArg, (CombinedM3uProfile) this.secondArg, (Function1) this.thirdArg, function1, function12, f0Var, composer, i);
            }
            case 12: {
                androidx.compose.foundation.layout.ColumnScope composeScope = (androidx.compose.foundation.layout.ColumnScope) obj0;
                Composer composer = (Composer) obj1;
                int i = ((Integer) obj2).intValue();
                Context context = (Context) this.secondArg;
                SettingsUiState settingsUiState = (SettingsUiState) this.thirdArg;
                SettingsViewModel settingsViewModel = (SettingsViewModel) this.fourthArg;
                Function1 function1 = (Function1) this.fifthArg;
                // dialogContent takes the List, Context, SettingsUiState, SettingsViewModel and
                // Function1 in slot order.
                return SettingsScreenDialogsKt.dialogContent((List) this.firstArg, context, settingsUiState, settingsViewModel, function1, composeScope, composer, i);
            }
            case 13: {
                androidx.compose.foundation.lazy.LazyItemScope lazyItemScope = (androidx.compose.foundation.lazy.LazyItemScope) obj0;
                Composer composer = (Composer) obj1;
                int i = ((Integer) obj2).intValue();
                State state = (State) this.secondArg;
                androidx.compose.runtime.MutableState mutableState = (androidx.compose.runtime.MutableState) this.fourthArg;
                androidx.compose.runtime.MutableState mutableState2 = (androidx.compose.runtime.MutableState) this.fifthArg;
                // firstArg, thirdArg, fourthArg and fifthArg must be MutableState, while secondArg
                // needs only to be a read-only State.
                return SettingsScreenContent.stateItem((androidx.compose.runtime.MutableState) this.firstArg, state, (androidx.compose.runtime.MutableState) this.thirdArg, mutableState, mutableState2, lazyItemScope, composer, i);
            }
            // Any kind outside 0 to 13 reaches infoItem, which reads three Strings, a
            // SettingsViewModel and a State.
            default: {
                androidx.compose.foundation.lazy.LazyItemScope lazyItemScope = (androidx.compose.foundation.lazy.LazyItemScope) obj0;
                Composer composer = (Composer) obj1;
                int i = ((Integer) obj2).intValue();
                State state = (State) this.fifthArg;
                return SettingsScreenContent.infoItem((String) this.firstArg, (String) this.secondArg, (String) this.thirdArg, (SettingsViewModel) this.fourthArg, state, lazyItemScope, composer, i);
            }
        }
    }

    /**
     * This constructor fixes kind 10 and takes its values in guideField's own order: Function1,
     * String, Function3, Function0, MutableState. Each value is stored under the slot its
     * parameter name gives.
     */
    public ScreenLambda3(Function1 secondArg,
                         String firstArg,
                         kotlin.jvm.functions.Function3 fourthArg,
                         kotlin.jvm.functions.Function0 thirdArg,
                         androidx.compose.runtime.MutableState fifthArg) {
        this.kind = 10;
        this.secondArg = secondArg;
        this.firstArg = firstArg;
        this.fourthArg = fourthArg;
        this.thirdArg = thirdArg;
        this.fifthArg = fifthArg;
    }

    /**
     * This constructor fixes kind 1 and takes its values in listColumn's own order. The String
     * parameter fills firstArg, which invoke passes fourth.
     */
    public ScreenLambda3(LazyListState secondArg,
                         List thirdArg,
                         Map fourthArg,
                         String firstArg,
                         Function1 fifthArg) {
        this.kind = 1;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.firstArg = firstArg;
        this.fifthArg = fifthArg;
    }
}
