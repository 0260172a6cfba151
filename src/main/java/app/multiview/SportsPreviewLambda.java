/*
 * Stores the arguments of one of several composable calls and replays that call when invoked with
 * a composer, as a restart lambda does. The kind field picks the target: 0 the equal-grid
 * multiview layout, 1 a provider text field, 2 a game detail text block, and any other value the
 * sports big-video overlay. The six Object fields and two ints are untyped slots whose meaning
 * depends on the kind, and each branch casts them back to the target's parameter types.
 */
package app.multiview;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.channels.CacheEntry;
import app.channels.ComposableSlots;
import androidx.compose.ui.focus.FocusRequester;
import app.sports.ui.GameDetailSections;
import app.sports.ui.SportsOverlays;
import app.ui.provider.ProviderSetupComponents;

import com.bririro.app.ui.screens.sports.SportsLivePreviewViewModel;
import com.bririro.domain.model.sports.GameSummary;
import com.bririro.domain.model.sports.SportsGame;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SportsPreviewLambda implements Function2 {
    /**
     * Set to 0 or 2 by the typed constructors, and to any value by the general one, where values
     * other than 0, 1 and 2 reach the default branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    /**
     * For kinds other than 0 this holds the composer change flags, and secondInt is passed on as
     * the target's last int argument.
     */
    public final int firstInt;
    public final boolean flag;
    public final int secondInt;

    /**
     * Kind 0, the equal-grid layout. Note that firstInt holds the layout index here, and secondInt
     * is passed as the composer flags with the force bit set.
     */
    public SportsPreviewLambda(DynamicMultiViewState dynamicMultiViewState, int i, boolean z, Function1 function1, Function1 function12, Function1 function13, Function1 function14, FocusRequester analytics, int i2) {
        this.kind = 0;
        this.first = dynamicMultiViewState;
        this.firstInt = i;
        this.flag = z;
        this.second = function1;
        this.third = function12;
        this.fourth = function13;
        this.fifth = function14;
        this.sixth = analytics;
        this.secondInt = i2;
    }

    /**
     * Its field layout (Modifier in fourth, flags in firstInt) matches case 1 and the default
     * branch, and kind is taken from the last argument.
     */
    public SportsPreviewLambda(Object obj, Object obj2, Object obj3, Modifier modifier, boolean z, Object obj4, Object obj5, int i, int i2, int i3) {
        this.kind = i3;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = modifier;
        this.flag = z;
        this.fifth = obj4;
        this.sixth = obj5;
        this.firstInt = i;
        this.secondInt = i2;
    }

    /**
     * Always kind 2, with the Modifier kept in sixth, where case 2 reads it.
     */
    public SportsPreviewLambda(String str, String str2, String str3, String str4, String str5, boolean z, Modifier modifier, int i, int i2) {
        this.kind = 2;
        this.first = str;
        this.second = str2;
        this.third = str3;
        this.fourth = str4;
        this.fifth = str5;
        this.flag = z;
        this.sixth = modifier;
        this.firstInt = i;
        this.secondInt = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                FocusRequester analytics = (FocusRequester) this.sixth;
                // OR-ing in 1 sets the force bit before updateChangedFlags, so the replayed call
                // recomposes instead of skipping. Example: stored flags 6 become 7.
                int i = RecomposeScopeImplKt.updateChangedFlags(this.secondInt | 1);
                MultiViewScreenKt.showEqualGridLayout((DynamicMultiViewState) this.first, this.firstInt, this.flag, (Function1) this.second, (Function1) this.third, (Function1) this.fourth, (Function1) this.fifth, analytics, composer, i);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                ProviderSetupComponents.drawProviderTextField((String) this.first, (Function1) this.second, (String) this.third, (Modifier) this.fourth, this.flag, (CacheEntry) this.fifth, (ComposableSlots) this.sixth, composer2, RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1), this.secondInt);
                return Unit.INSTANCE;
            case 2:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                GameDetailSections.detailTextBlock((String) this.first, (String) this.second, (String) this.third, (String) this.fourth, (String) this.fifth, this.flag, (Modifier) this.sixth, composer4, RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1), this.secondInt);
                return Unit.INSTANCE;
            // Any kind other than 0, 1 or 2 lands here and casts the slots to the overlay's types,
            // so the slots must hold those types.
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1);
                SportsOverlays.SportsBigVideoOverlay((SportsGame) this.first, (GameSummary) this.second, (Function0) this.third, (Modifier) this.fourth, this.flag, (String) this.fifth, (SportsLivePreviewViewModel) this.sixth, composer3, updateChangedFlags, this.secondInt);
                return Unit.INSTANCE;
        }
    }
}
