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
import k0.n_2;
import k0.p1_2;
import k8.c_2;
import app.navigation.o1_2;

/**
 * One class serves fifteen composable lambdas taking (scope, composer, changed flags); kind picks
 * which target runs and how the five captured slots are read.
 */
public final class ScreenLambda3 implements k8.f_2 {
    public final int kind;
    /**
     * Slot meaning depends on kind, and the cast applied to each slot in invoke must match what
     * the creating call site stored there or a ClassCastException is thrown at composition time.
     */
    public final Object firstArg, secondArg, thirdArg, fourthArg, fifthArg;

    /**
     * The caller supplies kind last; any value above 13 falls through to the default branch, which
     * calls infoItem.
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
        // Each branch casts obj0 to the scope type its target expects, obj1 to the composer and
        // unboxes obj2 as the changed-flag int.
        switch (this.kind) {
            case 0: {
                H.x_2 composeBoundScope = (H.x_2) obj0;
                n_2 composer = (n_2) obj1;
                int i = ((Integer) obj2).intValue();
                String str = (String) this.firstArg;
                String str2 = (String) this.secondArg;
                k8.f_2 slot = (k8.f_2) this.fourthArg;
                k8.f_2 slot2 = (k8.f_2) this.fifthArg;
                // The first three slots go in their natural order here, so the slot order equals
                // the parameter order of headerTextColumn.
                return VodScreenComponents.headerTextColumn(str, str2, (String) this.thirdArg, slot, slot2, composeBoundScope, composer, i);
            }
            case 1: {
                H.x_2 composeBoundScope = (H.x_2) obj0;
                n_2 composer = (n_2) obj1;
                int i = ((Integer) obj2).intValue();
                String str = (String) this.firstArg;
                c_2 function1 = (c_2) this.fifthArg;
                // Slot order differs from parameter order: the String in firstArg is passed
                // fourth, after the list and map.
                return VodScreenComponents.listColumn((o1_2) this.secondArg, (List) this.thirdArg, (Map) this.fourthArg, str, function1, composeBoundScope, composer, i);
            }
            case 2: {
                J.f_2 lazyItemScope = (J.f_2) obj0;
                n_2 composer = (n_2) obj1;
                int i = ((Integer) obj2).intValue();
                c_2 function1 = (c_2) this.fourthArg;
                D0.B_2 target = (D0.B_2) this.fifthArg;
                return FilterFactory.movieItem((Movie) this.firstArg, (c_2) this.secondArg, (c_2) this.thirdArg, function1, target, lazyItemScope, composer, i);
            }
            case 3: {
                H.G_2 composeScope = (H.G_2) obj0;
                n_2 composer = (n_2) obj1;
                int i = ((Integer) obj2).intValue();
                DynamicMultiViewViewModel dynamicMultiViewViewModel = (DynamicMultiViewViewModel) this.secondArg;
                p1_2 state = (p1_2) this.fifthArg;
                return MultiViewScreenKt.multiViewGrid((p1_2) this.firstArg, dynamicMultiViewViewModel, (p1_2) this.thirdArg, (p1_2) this.fourthArg, state, composeScope, composer, i);
            }
            case 4: {
                w.A_2 animatedVisibilityScope = (w.A_2) obj0;
                n_2 composer = (n_2) obj1;
                int i = ((Integer) obj2).intValue();
                PlayerViewModel playerViewModel = (PlayerViewModel) this.secondArg;
                p1_2 state = (p1_2) this.fourthArg;
                k0.g0_2 mutableState = (k0.g0_2) this.fifthArg;
                return PlayerControlsOverlayParts.controlsOverlay((D0.B_2) this.firstArg, playerViewModel, (p1_2) this.thirdArg, state, mutableState, animatedVisibilityScope, composer, i);
            }
            case 5: {
                J.f_2 lazyItemScope = (J.f_2) obj0;
                n_2 composer = (n_2) obj1;
                int i = ((Integer) obj2).intValue();
                k8.a_2 function0 = (k8.a_2) this.fourthArg;
                k0.g0_2 mutableState = (k0.g0_2) this.fifthArg;
                return PlayerOverlays.actionsItem((D0.B_2) this.firstArg, (k8.a_2) this.secondArg, (k8.a_2) this.thirdArg, function0, mutableState, lazyItemScope, composer, i);
            }
            case 6: {
                J.f_2 lazyItemScope = (J.f_2) obj0;
                n_2 composer = (n_2) obj1;
                int i = ((Integer) obj2).intValue();
                k8.a_2 function0 = (k8.a_2) this.fourthArg;
                Map map = (Map) this.fifthArg;
                return PlayerOverlays.entriesItem((List) this.firstArg, (k8.a_2) this.secondArg, (c_2) this.thirdArg, function0, map, lazyItemScope, composer, i);
            }
            case 7: {
                H.x_2 composeBoundScope = (H.x_2) obj0;
                n_2 composer = (n_2) obj1;
                int i = ((Integer) obj2).intValue();
                List list = (List) this.secondArg;
                D0.B_2 target = (D0.B_2) this.fourthArg;
                D0.B_2 target2 = (D0.B_2) this.fifthArg;
                return PlayerOverlays.sectionColumn((String) this.firstArg, list, (k8.a_2) this.thirdArg, target, target2, composeBoundScope, composer, i);
            }
            case 8: {
                H.x_2 composeBoundScope = (H.x_2) obj0;
                n_2 composer = (n_2) obj1;
                int i = ((Integer) obj2).intValue();
                List list = (List) this.firstArg;
                D0.B_2 target = (D0.B_2) this.fourthArg;
                k0.g0_2 mutableState = (k0.g0_2) this.fifthArg;
                return PlayerDialogs.seasonColumn(list, (Season) this.secondArg, (D0.B_2) this.thirdArg, target, mutableState, composeBoundScope, composer, i);
            }
            case 9: {
                J.f_2 lazyItemScope = (J.f_2) obj0;
                n_2 composer = (n_2) obj1;
                int i = ((Integer) obj2).intValue();
                c_2 function1 = (c_2) this.fourthArg;
                D0.B_2 target = (D0.B_2) this.fifthArg;
                return SeriesComponents.seriesItem((Series) this.firstArg, (c_2) this.secondArg, (c_2) this.thirdArg, function1, target, lazyItemScope, composer, i);
            }
            case 10: {
                y0.r_2 modifier = (y0.r_2) obj0;
                n_2 composer = (n_2) obj1;
                int i = ((Integer) obj2).intValue();
                k8.a_2 function0 = (k8.a_2) this.thirdArg;
                k0.g0_2 mutableState = (k0.g0_2) this.fifthArg;
                // firstArg and secondArg swap places in the call: guideField takes the c_2
                // callback first and the String second.
                return GuideComposables.guideField((c_2) this.secondArg, (String) this.firstArg, (k8.f_2) this.fourthArg, function0, mutableState, modifier, composer, i);
            }
            case 11: {
                H.f0 f0Var = (H.f0) obj0;
                n_2 composer = (n_2) obj1;
                int i = ((Integer) obj2).intValue();
                c_2 function1 = (c_2) this.fourthArg;
                c_2 function12 = (c_2) this.fifthArg;
                return GuideFlowComposables.profileRow((c_2) this.firstArg, (CombinedM3uProfile) this.secondArg, (c_2) this.thirdArg, function1, function12, f0Var, composer, i);
            }
            case 12: {
                H.G_2 composeScope = (H.G_2) obj0;
                n_2 composer = (n_2) obj1;
                int i = ((Integer) obj2).intValue();
                Context context = (Context) this.secondArg;
                SettingsUiState settingsUiState = (SettingsUiState) this.thirdArg;
                SettingsViewModel settingsViewModel = (SettingsViewModel) this.fourthArg;
                c_2 function1 = (c_2) this.fifthArg;
                return SettingsScreenDialogsKt.dialogContent((List) this.firstArg, context, settingsUiState, settingsViewModel, function1, composeScope, composer, i);
            }
            case 13: {
                J.f_2 lazyItemScope = (J.f_2) obj0;
                n_2 composer = (n_2) obj1;
                int i = ((Integer) obj2).intValue();
                p1_2 state = (p1_2) this.secondArg;
                k0.g0_2 mutableState = (k0.g0_2) this.fourthArg;
                k0.g0_2 mutableState2 = (k0.g0_2) this.fifthArg;
                return SettingsScreenContent.stateItem((k0.g0_2) this.firstArg, state, (k0.g0_2) this.thirdArg, mutableState, mutableState2, lazyItemScope, composer, i);
            }
            // The default branch handles kind 14 and also any kind that is not listed above.
            default: {
                J.f_2 lazyItemScope = (J.f_2) obj0;
                n_2 composer = (n_2) obj1;
                int i = ((Integer) obj2).intValue();
                p1_2 state = (p1_2) this.fifthArg;
                return SettingsScreenContent.infoItem((String) this.firstArg, (String) this.secondArg, (String) this.thirdArg, (SettingsViewModel) this.fourthArg, state, lazyItemScope, composer, i);
            }
        }
    }

    /**
     * Convenience constructor fixed to kind 10; its parameters already follow guideField's order,
     * so it stores each one into the slot that case 10 reads.
     */
    public ScreenLambda3(c_2 secondArg,
                         String firstArg,
                         k8.f_2 fourthArg,
                         k8.a_2 thirdArg,
                         k0.g0_2 fifthArg) {
        this.kind = 10;
        this.secondArg = secondArg;
        this.firstArg = firstArg;
        this.fourthArg = fourthArg;
        this.thirdArg = thirdArg;
        this.fifthArg = fifthArg;
    }

    /**
     * Convenience constructor fixed to kind 1; the String is passed fourth here but is stored in
     * firstArg, which is where case 1 reads it.
     */
    public ScreenLambda3(o1_2 secondArg,
                         List thirdArg,
                         Map fourthArg,
                         String firstArg,
                         c_2 fifthArg) {
        this.kind = 1;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.firstArg = firstArg;
        this.fifthArg = fifthArg;
    }
}
