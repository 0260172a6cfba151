/*
 * Stores the arguments of one of three composables that take a layout scope, and replays the call
 * when invoked with that scope, a composer and change flags. kind 0 calls the multiview tile
 * action dialog in a ColumnScope. kind 1 calls the provider guide section in a BoxScope, and every
 * other value calls the game detail section in a BoxScope. Each constructor fills the shared slots
 * in its own order, and invoke reads them back in that same order, so the two must be changed
 * together.
 */
package app.multiview;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import androidx.compose.ui.focus.FocusRequester;
import app.ui.settings.GuideComposables;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import app.sports.ui.GameDetailSections;
import app.sports.ui.GameDetailState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class TernaryAction implements Function3 {
    /**
     * Fixed by the chosen constructor: 2 for the game detail one, 0 for the tile dialog one, 1 for
     * the guide one.
     */
    public final int kind;
    public final Object seventh;
    public final Object eighth;
    public final boolean flag;
    public final Object first;
    public final Object second;
    public final boolean secondFlag;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;

    /**
     * The state and the Function3 go into seventh and eighth, and the eight following arguments
     * fill flag through sixth in order.
     */
    public TernaryAction(GameDetailState gameDetailState, Function3 function3, boolean z, Function0 function0, Function0 function02, boolean z2, Function0 function03, Function0 function04, Function1 function1, Function0 function05) {
        this.kind = 2;
        this.seventh = gameDetailState;
        this.eighth = function3;
        this.flag = z;
        this.first = function0;
        this.second = function02;
        this.secondFlag = z2;
        this.third = function03;
        this.fourth = function04;
        this.fifth = function1;
        this.sixth = function05;
    }

    /**
     * The arguments fill the slots in parameter order: first, flag, second to sixth, secondFlag,
     * then seventh and eighth.
     */
    public TernaryAction(Function0 function0, boolean z, Function0 function02, Function0 function03, Function0 function04, MultiViewTile multiViewTile, Function0 function05, boolean z2, Function0 function06, Function0 function07) {
        this.kind = 0;
        this.first = function0;
        this.flag = z;
        this.second = function02;
        this.third = function03;
        this.fourth = function04;
        this.fifth = multiViewTile;
        this.sixth = function05;
        this.secondFlag = z2;
        this.seventh = function06;
        this.eighth = function07;
    }

    /**
     * Here the slot order differs from the parameter order: the first MutableState goes to sixth,
     * the Function1 to seventh, and the last two states to eighth and fifth.
     */
    public TernaryAction(String str, boolean z, String str2, SoftwareKeyboardController providerRepositoryRef, FocusRequester analytics, boolean z2, MutableState mutableState, Function1 function1, MutableState mutableState2, MutableState mutableState3) {
        this.kind = 1;
        this.first = str;
        this.flag = z;
        this.second = str2;
        this.third = providerRepositoryRef;
        this.fourth = analytics;
        this.secondFlag = z2;
        this.sixth = mutableState;
        this.seventh = function1;
        this.eighth = mutableState2;
        this.fifth = mutableState3;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                // The scope cast must match the kind: a BoxScope here, or a ColumnScope in the
                // other branches, throws ClassCastException.
                ColumnScope composeScope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                // Returns whatever the target returns, rather than Unit.
                return MultiViewScreenKt.tileActionDialogLambda((Function0) this.first, this.flag, (Function0) this.second, (Function0) this.third, (Function0) this.fourth, (MultiViewTile) this.fifth, (Function0) this.sixth, this.secondFlag, (Function0) this.seventh, (Function0) this.eighth, composeScope, composer, intValue);
            case 1:
                BoxScope composeBoundScope = (BoxScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                return GuideComposables.providerGuideSection((String) this.first, this.flag, (String) this.second, (SoftwareKeyboardController) this.third, (FocusRequester) this.fourth, this.secondFlag, (MutableState) this.sixth, (Function1) this.seventh, (MutableState) this.eighth, (MutableState) this.fifth, composeBoundScope, composer2, intValue2);
            // Reached for kind 2 and any other value besides 0 and 1, and casts the slots as the
            // game detail constructor filled them.
            default:
                BoxScope composeBoundScope2 = (BoxScope) obj;
                Composer composer3 = (Composer) obj2;
                int intValue3 = ((Integer) obj3).intValue();
                return GameDetailSections.gameDetailSection((GameDetailState) this.seventh, (Function3) this.eighth, this.flag, (Function0) this.first, (Function0) this.second, this.secondFlag, (Function0) this.third, (Function0) this.fourth, (Function1) this.fifth, (Function0) this.sixth, composeBoundScope2, composer3, intValue3);
        }
    }
}
