/*
 * Zero-argument action that writes one MutableState, with actionId choosing what to write: a fixed
 * Boolean, an ItemType, a toggled PlayerPanel, a negated Boolean, a clamped int step or 0. Each
 * instance holds one state, so that state's value type must suit the chosen case, or the casts in
 * the negating and stepping cases throw a ClassCastException.
 */
package app.player.coroutines;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.playback.ItemType;
import app.search.SearchScreenKt;
import app.ui.player.PlayerPanel;

public final class StateUpdateAction implements Function0 {
    public final int actionId;
    public final MutableState state;

    public StateUpdateAction(MutableState mutableState, int i) {
        this.actionId = i;
        state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.actionId) {
            case 0:
            state.setValue(false);
            return Unit.INSTANCE;
            case 1:
            state.setValue(ItemType.AUDIO);
            return Unit.INSTANCE;
            case 2:
            state.setValue(false);
            return Unit.INSTANCE;
            case 3:
            state.setValue(ItemType.VIDEO);
            return Unit.INSTANCE;
            case 4:
            // In the panel toggles, choosing the panel already shown clears the state to null. Any
            // other current value, including a different panel, switches to this one, so with
            // CATCH_UP shown, case 4 sets LIVE_DVR.
            state.setValue(state.getValue() == PlayerPanel.LIVE_DVR ? null : PlayerPanel.LIVE_DVR);
            return Unit.INSTANCE;
            case 5:
            state.setValue(state.getValue() == PlayerPanel.CATCH_UP ? null : PlayerPanel.CATCH_UP);
            return Unit.INSTANCE;
            case 6:
            state.setValue(state.getValue() == PlayerPanel.RECORD ? null : PlayerPanel.RECORD);
            return Unit.INSTANCE;
            case 7:
            // Negation unboxes the current value, so a null state throws a NullPointerException
            // here and in every other negating case.
            state.setValue(!((Boolean) state.getValue()).booleanValue());
            return Unit.INSTANCE;
            case 8:
            state.setValue(!((Boolean) state.getValue()).booleanValue());
            return Unit.INSTANCE;
            case 9:
            state.setValue(!((Boolean) state.getValue()).booleanValue());
            return Unit.INSTANCE;
            case 10:
            state.setValue(!((Boolean) state.getValue()).booleanValue());
            return Unit.INSTANCE;
            case 11:
            state.setValue(false);
            return Unit.INSTANCE;
            case 12:
            state.setValue(false);
            return Unit.INSTANCE;
            case 13:
            // Unlike the other cases that write false, this one goes through
            // SearchScreenKt.setFlag rather than setValue.
            SearchScreenKt.setFlag(state, false);
            return Unit.INSTANCE;
            case 14:
            state.setValue(false);
            return Unit.INSTANCE;
            case 15:
            state.setValue(!((Boolean) state.getValue()).booleanValue());
            return Unit.INSTANCE;
            case 16:
            state.setValue(true);
            return Unit.INSTANCE;
            case 17:
            state.setValue(false);
            return Unit.INSTANCE;
            case 18:
            state.setValue(false);
            return Unit.INSTANCE;
            case 19:
            state.setValue(true);
            return Unit.INSTANCE;
            case 20:
            state.setValue(!((Boolean) state.getValue()).booleanValue());
            return Unit.INSTANCE;
            case 21:
            state.setValue(true);
            return Unit.INSTANCE;
            case 22:
            state.setValue(true);
            return Unit.INSTANCE;
            case 23:
            state.setValue(true);
            return Unit.INSTANCE;
            case 24:
            state.setValue(!((Boolean) state.getValue()).booleanValue());
            return Unit.INSTANCE;
            case 25:
            state.setValue(true);
            return Unit.INSTANCE;
            case 26:
            state.setValue(false);
            return Unit.INSTANCE;
            case 27:
            // Steps down by 50 with a floor of -2000. For example, 100 becomes 50, and -1980 gives
            // -2030, which is clamped to -2000.
            int currentValue = ((Number) state.getValue()).intValue() - 50;
            if (currentValue < -2000) {
                currentValue = -2000;
            }
            state.setValue(Integer.valueOf(currentValue));
            return Unit.INSTANCE;
            case 28:
            // Steps up by 50 with a ceiling of 2000. For example, 1990 gives 2040, which is
            // clamped to 2000.
            int currentValue2 = ((Number) state.getValue()).intValue() + 50;
            if (currentValue2 > 2000) {
                currentValue2 = 2000;
            }
            state.setValue(Integer.valueOf(currentValue2));
            return Unit.INSTANCE;
            default:
            // Any actionId outside 0 to 28 resets the state to the Integer 0.
            state.setValue(0);
            return Unit.INSTANCE;
        }
    }
}
