/*
 * Writes a fixed value into one Compose MutableState when invoked, as a no-argument callback, with
 * the kind code chosen at construction picking the value. Most kinds write Boolean.TRUE, while
 * kinds 21, 23, 24 and 27 write Boolean.FALSE. Kinds 3 to 5 write the strings LIVE, MOVIE and
 * SERIES. Kinds 12 to 15 pass an int to SettingsScreenContent.writeIntValue, and every other kind
 * writes RedzoneState.None. In the branches that call setValue, the written value does not depend
 * on what the state held before.
 */
package app.ui.settings;

import kotlin.jvm.functions.Function0;

import app.sports.redzone.RedzoneState;

public final class StateResetAction implements Function0 {
    public final int kind;
    public final androidx.compose.runtime.MutableState state;

    /**
     * Nothing here checks that the state holds the type a kind writes. Pairing a kind with the
     * wrong state therefore surfaces only where the value is later read and cast.
     */
    public StateResetAction(androidx.compose.runtime.MutableState mutableState, int kind) {
        this.kind = kind;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.state.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            case 1:
                this.state.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            case 2:
                this.state.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            case 3:
                this.state.setValue("LIVE");
                return kotlin.Unit.INSTANCE;
            case 4:
                this.state.setValue("MOVIE");
                return kotlin.Unit.INSTANCE;
            case 5:
                this.state.setValue("SERIES");
                return kotlin.Unit.INSTANCE;
            case 6:
                this.state.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            case 7:
                this.state.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            case 8:
                this.state.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            case 9:
                this.state.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            case 10:
                this.state.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            case 11:
                this.state.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            case 12:
                // These ints go through writeIntValue rather than setValue, so how they are stored
                // is up to that helper. Kind 12 passes 2, kind 13 passes 5, kind 14 passes 3 and
                // kind 15 passes 6.
                SettingsScreenContent.writeIntValue(this.state, 2);
                return kotlin.Unit.INSTANCE;
            case 13:
                SettingsScreenContent.writeIntValue(this.state, 5);
                return kotlin.Unit.INSTANCE;
            case 14:
                SettingsScreenContent.writeIntValue(this.state, 3);
                return kotlin.Unit.INSTANCE;
            case 15:
                SettingsScreenContent.writeIntValue(this.state, 6);
                return kotlin.Unit.INSTANCE;
            case 16:
                this.state.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            case 17:
                this.state.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            case 18:
                this.state.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            case 19:
                this.state.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            case 20:
                this.state.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            case 21:
                // Kind 21 is the first branch to write FALSE; kinds 23, 24 and 27 do the same.
                this.state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 22:
                this.state.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            case 23:
                this.state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 24:
                this.state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 25:
                this.state.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            case 26:
                this.state.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            case 27:
                this.state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 28:
                this.state.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            default:
                // Kinds 29 and above, and any negative kind, reset the state to RedzoneState.None.
                this.state.setValue(RedzoneState.None);
                return kotlin.Unit.INSTANCE;
        }
    }
}
