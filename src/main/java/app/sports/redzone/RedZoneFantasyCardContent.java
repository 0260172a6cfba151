/*
 * Defers a call to RedZoneComposables2.RedZoneFantasyCard: the constructor captures a fantasy UI
 * state, five callbacks, a modifier and two int flag words, and invoke replays them with the
 * Composer it receives. Every branch of the kind switch makes the identical call, so kind does not
 * change what is drawn. flags has bit 1 set and goes through updateChangedFlags, while flags1 is
 * passed as it is.
 */
package app.sports.redzone;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import com.bririro.app.fantasy.yahoo.YahooFantasyUiState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RedZoneFantasyCardContent implements Function2 {
    public final int kind;
    /**
     * Holds a fantasy UI state value, not a view model object.
     */
    public final YahooFantasyUiState viewModel;
    public final Function0 onCardTap;
    public final Function0 onSwap;
    public final Function0 onDrop;
    public final Function0 onSave;
    public final Function0 onClose;
    public final Modifier modifier;
    public final int flags;
    public final int flags1;

    /**
     * kind is the last argument (i3); i and i2 become flags and flags1.
     */
    public RedZoneFantasyCardContent(YahooFantasyUiState yahooFantasyUiState, Function0 function0, Function0 function02, Function0 function03, Function0 function04, Function0 function05, Modifier modifier, int i, int i2, int i3) {
        this.kind = i3;
        this.viewModel = yahooFantasyUiState;
        this.onCardTap = function0;
        this.onSwap = function02;
        this.onDrop = function03;
        this.onSave = function04;
        this.onClose = function05;
        this.modifier = modifier;
        this.flags = i;
        this.flags1 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int iIntValue = ((Integer) obj2).intValue();
                // OR-ing 1 sets the lowest bit of the changed word; for example flags 6 becomes 7
                // before updateChangedFlags.
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                RedZoneComposables2.RedZoneFantasyCard(this.viewModel, this.onCardTap, this.onSwap, this.onDrop, this.onSave, this.onClose, this.modifier, composer, iUpdateChangedFlags, this.flags1);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                int iIntValue2 = ((Integer) obj2).intValue();
                int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                RedZoneComposables2.RedZoneFantasyCard(this.viewModel, this.onCardTap, this.onSwap, this.onDrop, this.onSave, this.onClose, this.modifier, composer2, iUpdateChangedFlags2, this.flags1);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                int iIntValue3 = ((Integer) obj2).intValue();
                int iUpdateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                RedZoneComposables2.RedZoneFantasyCard(this.viewModel, this.onCardTap, this.onSwap, this.onDrop, this.onSave, this.onClose, this.modifier, composer3, iUpdateChangedFlags3, this.flags1);
                return Unit.INSTANCE;
        }
    }
}
