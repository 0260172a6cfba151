package app.ui.compose;

import app.multiview.DynamicMultiViewState;
import app.multiview.MultiViewScreenKt;

import app.home.flow.HomeScreenKt;

import app.ui.player.PlayerOverlays;

import app.search.SearchScreenKt;

import app.ui.settings.SettingsScreenContent;

import app.sports.ui.SportsComponentsKt;
import app.sports.ui.SportsTab;

import com.bririro.app.ui.screens.home.HomeViewModel;
import com.bririro.app.ui.screens.multiview.MultiViewViewModel;
import com.bririro.app.ui.screens.settings.SettingsViewModel;

import java.util.List;
import java.util.Set;

import k0.n_2;

import k8.c_2;

/**
 * Restartable-group lambda: invoke(composer, Int) calls the composable again with the flags
 * captured when the group was set up.
 */
public final class ScreenLambda2 implements k8.e_2 {
    public final int kind;
    /**
     * Passed through unchanged as the second flag word.
     */
    public final int changedFlags;
    /**
     * For kinds 0, 1, 5 and 6 this holds the caller's changed mask and gets the force bit OR'd in.
     * For kinds 2, 3 and 4 it is forwarded exactly as captured.
     */
    public final int flags;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;
    public final Object fifthArg;
    public final Object sixthArg;

    /**
     * Kind 2 stores value0 as a real slot index for multiViewSlot, not as a change mask. The last
     * argument is the changed mask.
     */
    public ScreenLambda2(DynamicMultiViewState state,
                         int value0,
                         c_2 function1,
                         c_2 function12,
                         c_2 function13,
                         c_2 function14,
                         D0.B_2 target,
                         int value1) {
        this.kind = 2;
        this.firstArg = state;
        this.flags = value0;
        this.secondArg = function1;
        this.thirdArg = function12;
        this.fourthArg = function13;
        this.fifthArg = function14;
        this.sixthArg = target;
        this.changedFlags = value1;
    }

    @Override
    public final Object invoke(Object obj0, Object obj1) {
        switch (this.kind) {
            case 0: {
                n_2 composer = (n_2) obj0;
                ((Integer) obj1).intValue();
                // Setting bit 1 marks the call as a forced recompose; k0.t_2.o then normalizes the
                // mask before it is passed on. Kind 0 reads its String and modifier from slots 1,
                // 2 and 4 in that order.
                int i = k0.t_2.o(this.flags | 1);
                VodScreenComponents.AppHeroHeader((String) this.firstArg, (String) this.secondArg, (y0.r_2) this.fourthArg, (String) this.thirdArg, (k8.f_2) this.fifthArg, (k8.f_2) this.sixthArg, composer, i, this.changedFlags);
            }
            return V7.F_2.a;
            case 1: {
                n_2 composer = (n_2) obj0;
                ((Integer) obj1).intValue();
                int i = k0.t_2.o(this.flags | 1);
                HomeScreenKt.HomeScreen((k8.h_2) this.secondArg, (c_2) this.thirdArg, (String) this.firstArg, (Long) this.fourthArg, (HomeViewModel) this.fifthArg, (MultiViewViewModel) this.sixthArg, composer, i, this.changedFlags);
            }
            return V7.F_2.a;
            case 2: {
                n_2 composer = (n_2) obj0;
                ((Integer) obj1).intValue();
                // No force bit is added here, because flags is the slot index and changing it
                // would pick a different slot.
                int i = this.flags;
                int changed = this.changedFlags;
                MultiViewScreenKt.multiViewSlot((DynamicMultiViewState) this.firstArg, i, (c_2) this.secondArg, (c_2) this.thirdArg, (c_2) this.fourthArg, (c_2) this.fifthArg, (D0.B_2) this.sixthArg, composer, changed);
            }
            return V7.F_2.a;
            case 3: {
                n_2 composer = (n_2) obj0;
                ((Integer) obj1).intValue();
                int i = this.flags;
                int changed = this.changedFlags;
                PlayerOverlays.actionPanel((String) this.firstArg, (String) this.secondArg, (y0.r_2) this.fourthArg, (g4.q_2) this.thirdArg, (k8.a_2) this.fifthArg, (k8.a_2) this.sixthArg, composer, i, changed);
            }
            return V7.F_2.a;
            case 4: {
                n_2 composer = (n_2) obj0;
                ((Integer) obj1).intValue();
                int i = this.flags;
                int changed = this.changedFlags;
                SearchScreenKt.resultsList((List) this.firstArg, (Set) this.secondArg, (Set) this.thirdArg, (c_2) this.fourthArg, (k8.e_2) this.fifthArg, (c_2) this.sixthArg, composer, i, changed);
            }
            return V7.F_2.a;
            case 5: {
                n_2 composer = (n_2) obj0;
                ((Integer) obj1).intValue();
                int i = k0.t_2.o(this.flags | 1);
                SettingsScreenContent.SettingsScreen((c_2) this.secondArg, (k8.a_2) this.thirdArg, (c_2) this.fourthArg, (c_2) this.fifthArg, (String) this.firstArg, (SettingsViewModel) this.sixthArg, composer, i, this.changedFlags);
            }
            return V7.F_2.a;
            default: {
                n_2 composer = (n_2) obj0;
                ((Integer) obj1).intValue();
                int i = k0.t_2.o(this.flags | 1);
                SportsComponentsKt.SportMenuBar((List) this.firstArg, (SportsTab) this.secondArg, (c_2) this.thirdArg, (y0.r_2) this.fourthArg, (c_2) this.fifthArg, (D0.B_2) this.sixthArg, composer, i, this.changedFlags);
            }
            return V7.F_2.a;
        }
    }

    /**
     * Kinds 0 and 3: the modifier is kept in fourthArg and the middle Object in thirdArg, matching
     * the parameter order that cases 0 and 3 expect.
     */
    public ScreenLambda2(String string,
                         String string2,
                         y0.r_2 modifier,
                         Object obj,
                         V7.f_2 function,
                         V7.f_2 function2,
                         int value0,
                         int value1,
                         int value2) {
        this.kind = value2;
        this.firstArg = string;
        this.secondArg = string2;
        this.fourthArg = modifier;
        this.thirdArg = obj;
        this.fifthArg = function;
        this.sixthArg = function2;
        this.flags = value0;
        this.changedFlags = value1;
    }

    /**
     * Kinds 4 and 6: the arguments are stored in the order they arrive.
     */
    public ScreenLambda2(List list,
                         Object obj1,
                         Object obj2,
                         Object obj3,
                         V7.f_2 function,
                         Object obj4,
                         int value0,
                         int value1,
                         int value2) {
        this.kind = value2;
        this.firstArg = list;
        this.secondArg = obj1;
        this.thirdArg = obj2;
        this.fourthArg = obj3;
        this.fifthArg = function;
        this.sixthArg = obj4;
        this.flags = value0;
        this.changedFlags = value1;
    }

    public ScreenLambda2(c_2 function1,
                         k8.a_2 function0,
                         c_2 function12,
                         c_2 function13,
                         String string,
                         SettingsViewModel settingsViewModel,
                         int value0,
                         int value1) {
        this.kind = 5;
        this.secondArg = function1;
        this.thirdArg = function0;
        this.fourthArg = function12;
        this.fifthArg = function13;
        this.firstArg = string;
        this.sixthArg = settingsViewModel;
        this.flags = value0;
        this.changedFlags = value1;
    }

    public ScreenLambda2(k8.h_2 function,
                         c_2 function1,
                         String string,
                         Long value,
                         HomeViewModel homeViewModel,
                         MultiViewViewModel multiViewViewModel,
                         int value0,
                         int value1) {
        this.kind = 1;
        this.secondArg = function;
        this.thirdArg = function1;
        this.firstArg = string;
        this.fourthArg = value;
        this.fifthArg = homeViewModel;
        this.sixthArg = multiViewViewModel;
        this.flags = value0;
        this.changedFlags = value1;
    }
}
