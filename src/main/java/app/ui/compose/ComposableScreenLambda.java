/*
 * Captures the arguments of one of four composables so the call can be replayed later as a
 * (Composer, Integer) function. Each constructor fixes kind at a value from 0 to 3 and stores its
 * arguments in the same shared Object and function fields, so a field's real type depends on kind.
 * invoke switches on kind and casts each field back to the type that kind stored. It then calls
 * the matching composable with the Composer, the adjusted changedBits and the untouched
 * changedMask. The Integer argument is only unboxed, so a null there throws NullPointerException.
 */
package app.ui.compose;

import androidx.compose.foundation.layout.PaddingValues;

import app.ui.settings.ProviderSetupDialogs;

import app.browse.filter.ChannelComponents;

import app.sports.ui.F1ComponentsKt;
import app.sports.ui.F1DriverDetailUiState;
import app.sports.ui.F1UiState;

import com.bririro.app.ui.screens.dashboard.DashboardViewModel;
import com.bririro.domain.model.RecordingItem;
import com.bririro.domain.model.sports.F1LiveTiming;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;

/** kotlin.jvm.functions.Function2 adapter that holds the parameters of one of four screen composables. */
public final class ComposableScreenLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Set only by the constructor chosen, from 0 to 3; invoke reads it to pick both the composable
     * and the casts applied to the shared fields.
     */
    public final int kind;
    /**
     * Passed to the composable unchanged on every kind; unlike changedBits it gets no extra bit.
     */
    public final int changedMask;
    /**
     * Shared slot whose type varies by kind: a String for kind 0, a Function0 for kinds 1 and 2,
     * and an F1LiveTiming for kind 3.
     */
    public final Object actionOne;
    /**
     * The one argument that every kind stores with the same declared type, so invoke passes it on
     * without a cast.
     */
    public final Function1 onClick;
    /**
     * Raw changed bits from the caller; invoke ORs in 1 and passes the result through
     * updateChangedFlags before handing it on, so 0x30 becomes 0x31 first.
     */
    public final int changedBits;
    public final Object actionTwo;
    /**
     * Typed only as a Kotlin function, so invoke casts it to Function1 for kinds 0 and 1 and to
     * Function0 for kinds 2 and 3.
     */
    public final kotlin.Function actionThree;
    public final Object modifier;
    public final Object actionFour;
    public final kotlin.Function actionFive;
    public final Object actionSix;
    /**
     * A String for kinds 0 and 1, a RecordingItem for kind 2 and an F1UiState for kind 3; invoke
     * casts it to match.
     */
    public final Object recording;

    /**
     * kind 0 holds the CategoryRailPanel arguments. The three Strings go to recording, actionOne
     * and actionTwo; actionFour takes the focus requester, actionFive the Function3 and actionSix
     * the padding, while actionThree keeps a Function1.
     */
    public ComposableScreenLambda(String recording, String actionOne, Function1 onClick,
                                  String actionTwo, androidx.compose.ui.Modifier modifier,
                                  androidx.compose.ui.focus.FocusRequester actionFour, kotlin.jvm.functions.Function3 actionFive,
                                  PaddingValues actionSix, Function1 actionThree,
                                  int changedBits, int changedMask) {
        this.kind = 0;
        this.recording = recording;
        this.actionOne = actionOne;
        this.onClick = onClick;
        this.actionTwo = actionTwo;
        this.modifier = modifier;
        this.actionFour = actionFour;
        this.actionFive = actionFive;
        this.actionSix = actionSix;
        this.actionThree = actionThree;
        this.changedBits = changedBits;
        this.changedMask = changedMask;
    }

    /**
     * kind 1 holds the DashboardScreen arguments. modifier holds a kotlin.jvm.functions.Function2 lambda here, and
     * actionSix holds the view model.
     */
    public ComposableScreenLambda(Function1 onClick, kotlin.jvm.functions.Function0 actionOne, kotlin.jvm.functions.Function2 actionTwo,
                                  kotlin.jvm.functions.Function2 modifier, Function1 actionThree, Function1 actionFour,
                                  Function1 actionFive, String recording,
                                  DashboardViewModel actionSix,
                                  int changedBits, int changedMask) {
        this.kind = 1;
        this.onClick = onClick;
        this.actionOne = actionOne;
        this.actionTwo = actionTwo;
        this.modifier = modifier;
        this.actionThree = actionThree;
        this.actionFour = actionFour;
        this.actionFive = actionFive;
        this.recording = recording;
        this.actionSix = actionSix;
        this.changedBits = changedBits;
        this.changedMask = changedMask;
    }

    /**
     * kind 2 holds the recording card arguments. All six actions are kotlin.jvm.functions.Function0 callbacks, and the
     * modifier comes second.
     */
    public ComposableScreenLambda(RecordingItem recording, androidx.compose.ui.Modifier modifier,
                                  kotlin.jvm.functions.Function0 actionOne, kotlin.jvm.functions.Function0 actionTwo,
                                  kotlin.jvm.functions.Function0 actionThree, kotlin.jvm.functions.Function0 actionFour,
                                  kotlin.jvm.functions.Function0 actionFive, kotlin.jvm.functions.Function0 actionSix,
                                  Function1 onClick, int changedBits, int changedMask) {
        this.kind = 2;
        this.recording = recording;
        this.modifier = modifier;
        this.actionOne = actionOne;
        this.actionTwo = actionTwo;
        this.actionThree = actionThree;
        this.actionFour = actionFour;
        this.actionFive = actionFive;
        this.actionSix = actionSix;
        this.onClick = onClick;
        this.changedBits = changedBits;
        this.changedMask = changedMask;
    }

    /**
     * kind 3 holds the F1View arguments: the UI state in recording, the live timing in actionOne,
     * the driver detail state in actionTwo, the four Function0 callbacks in actionThree to
     * actionSix, and modifier last.
     */
    public ComposableScreenLambda(F1UiState recording,
                                  F1LiveTiming actionOne, F1DriverDetailUiState actionTwo,
                                  Function1 onClick, kotlin.jvm.functions.Function0 actionThree, kotlin.jvm.functions.Function0 actionFour,
                                  kotlin.jvm.functions.Function0 actionFive, kotlin.jvm.functions.Function0 actionSix,
                                  androidx.compose.ui.Modifier modifier, int changedBits, int changedMask) {
        this.kind = 3;
        this.recording = recording;
        this.actionOne = actionOne;
        this.actionTwo = actionTwo;
        this.onClick = onClick;
        this.actionThree = actionThree;
        this.actionFour = actionFour;
        this.actionFive = actionFive;
        this.actionSix = actionSix;
        this.modifier = modifier;
        this.changedBits = changedBits;
        this.changedMask = changedMask;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0:
            default:
                Composer composer0 = (Composer) p1;
                ((Integer) p2).intValue();
                // The low bit of changedBits is forced on before androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags, as in kinds 1 and 3.
                int changed0 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                // Arguments go out in the order the kind 0 constructor took them, with the
                // Composer, the adjusted bits and changedMask appended. Reordering either side
                // would break the casts.
                PlaybackMode.CategoryRailPanel((String) recording, (String) actionOne,
                        onClick, (String) actionTwo, (androidx.compose.ui.Modifier) modifier,
                        (androidx.compose.ui.focus.FocusRequester) actionFour, (kotlin.jvm.functions.Function3) actionFive,
                        (PaddingValues) actionSix, (Function1) actionThree, composer0, changed0, changedMask);
                return kotlin.Unit.INSTANCE;
            case 1:
                Composer composer1 = (Composer) p1;
                ((Integer) p2).intValue();
                int changed1 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                // modifier is cast to Function2 and actionSix to the view model, matching how the
                // kind 1 constructor stored them.
                ChannelComponents.DashboardScreen(onClick, (kotlin.jvm.functions.Function0) actionOne,
                        (kotlin.jvm.functions.Function2) actionTwo, (kotlin.jvm.functions.Function2) modifier,
                        (Function1) actionThree, (Function1) actionFour, (Function1) actionFive,
                        (String) recording, (DashboardViewModel) actionSix, composer1, changed1, changedMask);
                return kotlin.Unit.INSTANCE;
            case 2:
                Composer composer2 = (Composer) p1;
                ((Integer) p2).getClass();
                // kind 2 forces the low bit on and applies androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags
                // as the other kinds do.
                int bits2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                int mask2 = changedMask;
                // mask2 is just changedMask. The card receives the item first, then the modifier,
                // then the six callbacks in constructor order.
                ProviderSetupDialogs.recordingItemCard((RecordingItem) recording,
                        (androidx.compose.ui.Modifier) modifier, (kotlin.jvm.functions.Function0) actionOne, (kotlin.jvm.functions.Function0) actionTwo,
                        (kotlin.jvm.functions.Function0) actionThree, (kotlin.jvm.functions.Function0) actionFour,
                        (kotlin.jvm.functions.Function0) actionFive, (kotlin.jvm.functions.Function0) actionSix, onClick, composer2, bits2, mask2);
                return kotlin.Unit.INSTANCE;
            case 3:
                Composer composer3 = (Composer) p1;
                ((Integer) p2).intValue();
                int changed3 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                // A field stored under the wrong type fails these casts with ClassCastException
                // only here at invoke time, not at construction.
                F1ComponentsKt.F1View((F1UiState) recording,
                        (F1LiveTiming) actionOne, (F1DriverDetailUiState) actionTwo,
                        onClick, (kotlin.jvm.functions.Function0) actionThree, (kotlin.jvm.functions.Function0) actionFour,
                        (kotlin.jvm.functions.Function0) actionFive, (kotlin.jvm.functions.Function0) actionSix,
                        (androidx.compose.ui.Modifier) modifier, composer3, changed3, changedMask);
                return kotlin.Unit.INSTANCE;
        }
    }
}
