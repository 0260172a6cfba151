/*
 * A Compose restart lambda shared by seven composables, each taking six object parameters and then
 * two ints after the Composer. kind picks AppHeroHeader, HomeScreen, multiViewSlot, actionPanel,
 * resultsList, SettingsScreen or SportMenuBar, and invoke casts the six Object slots back to that
 * target's parameter types. Five constructors fill the slots: three fix the kind at 2, 5 or 1, and
 * two take it from the caller. Every branch unboxes the Integer argument without using it and
 * returns Unit.
 */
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

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;

public final class ScreenLambda2 implements kotlin.jvm.functions.Function2 {
    public final int kind;
    /**
     * Passed through unchanged as the second flag word; for kind 2 it is the changed mask and gets
     * the force bit OR'd in.
     */
    public final int changedFlags;
    /**
     * For kinds 0, 1, 3, 4, 5 and 6 this holds the caller's changed mask and gets the force bit OR'd in.
     * For kind 2 it is forwarded exactly as captured.
     */
    public final int flags;
    /**
     * Slot contents depend on kind. firstArg holds a String for kinds 0, 1, 3 and 5, the
     * multi-view state for kind 2, and a List for kind 4 and the default. A value of the wrong
     * type fails with ClassCastException only when invoke runs, not at construction.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;
    public final Object fifthArg;
    public final Object sixthArg;

    /**
     * This constructor fixes kind 2. value0 is stored in flags, which this kind forwards as the
     * int that follows the state, and value1 is stored in changedFlags, which supplies the mask.
     */
    public ScreenLambda2(DynamicMultiViewState state,
                         int value0,
                         Function1 function1,
                         Function1 function12,
                         Function1 function13,
                         Function1 function14,
                         androidx.compose.ui.focus.FocusRequester target,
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
                Composer composer = (Composer) obj0;
                ((Integer) obj1).intValue();
                // Setting bit 1 marks the call as a forced recompose; androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags then normalizes the
                // mask before it is passed on. Kind 0 reads its String and modifier from slots 1,
                // 2 and 4 in that order.
                int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // The String captured in thirdArg is passed after the modifier, so the
                // constructor's Object parameter lands fourth in the call.
                VodScreenComponents.AppHeroHeader((String) this.firstArg, (String) this.secondArg, (androidx.compose.ui.Modifier) this.fourthArg, (String) this.thirdArg, (kotlin.jvm.functions.Function3) this.fifthArg, (kotlin.jvm.functions.Function3) this.sixthArg, composer, i, this.changedFlags);
            }
            return kotlin.Unit.INSTANCE;
            case 1: {
                Composer composer = (Composer) obj0;
                ((Integer) obj1).intValue();
                int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // The String in firstArg goes third, after the Function5 and Function1, and
                // fourthArg must hold a Long.
                HomeScreenKt.HomeScreen((kotlin.jvm.functions.Function5) this.secondArg, (Function1) this.thirdArg, (String) this.firstArg, (Long) this.fourthArg, (HomeViewModel) this.fifthArg, (MultiViewViewModel) this.sixthArg, composer, i, this.changedFlags);
            }
            return kotlin.Unit.INSTANCE;
            case 2: {
                Composer composer = (Composer) obj0;
                ((Integer) obj1).intValue();
                // No force bit is added to flags, because it is the slot index and changing it
                // would pick a different slot; the changed mask is changedFlags.
                int i = this.flags;
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // multiViewSlot takes one int after the Composer, so a captured changedFlags of 4
                // goes into updateChangedFlags as 5 and flags is not used as a mask.
                MultiViewScreenKt.multiViewSlot((DynamicMultiViewState) this.firstArg, i, (Function1) this.secondArg, (Function1) this.thirdArg, (Function1) this.fourthArg, (Function1) this.fifthArg, (androidx.compose.ui.focus.FocusRequester) this.sixthArg, composer, changed);
            }
            return kotlin.Unit.INSTANCE;
            case 3: {
                Composer composer = (Composer) obj0;
                ((Integer) obj1).intValue();
                int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                int changed = this.changedFlags;
                // As in kind 0, the Modifier from fourthArg is placed before the
                // ClickableSurfaceColors from thirdArg.
                PlayerOverlays.actionPanel((String) this.firstArg, (String) this.secondArg, (androidx.compose.ui.Modifier) this.fourthArg, (androidx.tv.material3.ClickableSurfaceColors) this.thirdArg, (kotlin.jvm.functions.Function0) this.fifthArg, (kotlin.jvm.functions.Function0) this.sixthArg, composer, i, changed);
            }
            return kotlin.Unit.INSTANCE;
            case 4: {
                Composer composer = (Composer) obj0;
                ((Integer) obj1).intValue();
                int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                int changed = this.changedFlags;
                // The slots go out in order. The List and Set casts are raw, so their element
                // types are not checked here.
                SearchScreenKt.resultsList((List) this.firstArg, (Set) this.secondArg, (Set) this.thirdArg, (Function1) this.fourthArg, (kotlin.jvm.functions.Function2) this.fifthArg, (Function1) this.sixthArg, composer, i, changed);
            }
            return kotlin.Unit.INSTANCE;
            case 5: {
                Composer composer = (Composer) obj0;
                ((Integer) obj1).intValue();
                int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // The String in firstArg goes fifth, between the second Function1 and the
                // SettingsViewModel.
                SettingsScreenContent.SettingsScreen((Function1) this.secondArg, (kotlin.jvm.functions.Function0) this.thirdArg, (Function1) this.fourthArg, (Function1) this.fifthArg, (String) this.firstArg, (SettingsViewModel) this.sixthArg, composer, i, this.changedFlags);
            }
            return kotlin.Unit.INSTANCE;
            // Every kind outside 0 to 5, not only 6, reaches SportMenuBar, which takes its slots
            // in order.
            default: {
                Composer composer = (Composer) obj0;
                ((Integer) obj1).intValue();
                int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                SportsComponentsKt.SportMenuBar((List) this.firstArg, (SportsTab) this.secondArg, (Function1) this.thirdArg, (androidx.compose.ui.Modifier) this.fourthArg, (Function1) this.fifthArg, (androidx.compose.ui.focus.FocusRequester) this.sixthArg, composer, i, this.changedFlags);
            }
            return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * The caller passes the kind, which invoke reads as 0 or 3. The Modifier is stored in
     * fourthArg and obj in thirdArg, so the parameter order and the slot order differ.
     */
    public ScreenLambda2(String string,
                         String string2,
                         androidx.compose.ui.Modifier modifier,
                         Object obj,
                         kotlin.Function function,
                         kotlin.Function function2,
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
     * The caller passes the kind: 4 leads to resultsList and any value invoke does not handle
     * leads to SportMenuBar. The slots fill in parameter order.
     */
    public ScreenLambda2(List list,
                         Object obj1,
                         Object obj2,
                         Object obj3,
                         kotlin.Function function,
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

    /**
     * This constructor fixes kind 5. The String is the fifth parameter but is stored in firstArg,
     * and invoke passes it fifth again.
     */
    public ScreenLambda2(Function1 function1,
                         kotlin.jvm.functions.Function0 function0,
                         Function1 function12,
                         Function1 function13,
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

    /**
     * This constructor fixes kind 1. The boxed Long is stored in fourthArg and cast back to Long
     * for HomeScreen.
     */
    public ScreenLambda2(kotlin.jvm.functions.Function5 function,
                         Function1 function1,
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
