package app.ui.settings;

import k8.a_2;

import redzone.RedzoneState;

/**
 * Sets one mutable state to a fixed value chosen by kind. The value is a Boolean for most kinds, a
 * content-type string for kinds 3 to 5, an int through writeIntValue for kinds 12 to 15, and
 * RedzoneState.None for any kind above 28.
 */
public final class StateResetAction implements a_2 {
    public final int kind;
    public final k0.g0_2 state;

    public StateResetAction(k0.g0_2 mutableState, int kind) {
        this.kind = kind;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        // Each kind must be paired with a state of the matching type. Kinds 21, 23, 24 and 27
        // write FALSE, while the other Boolean kinds write TRUE.
        switch (this.kind) {
            case 0:
                this.state.setValue(Boolean.TRUE);
                return V7.F_2.a;
            case 1:
                this.state.setValue(Boolean.TRUE);
                return V7.F_2.a;
            case 2:
                this.state.setValue(Boolean.TRUE);
                return V7.F_2.a;
            case 3:
                this.state.setValue("LIVE");
                return V7.F_2.a;
            case 4:
                this.state.setValue("MOVIE");
                return V7.F_2.a;
            case 5:
                this.state.setValue("SERIES");
                return V7.F_2.a;
            case 6:
                this.state.setValue(Boolean.TRUE);
                return V7.F_2.a;
            case 7:
                this.state.setValue(Boolean.TRUE);
                return V7.F_2.a;
            case 8:
                this.state.setValue(Boolean.TRUE);
                return V7.F_2.a;
            case 9:
                this.state.setValue(Boolean.TRUE);
                return V7.F_2.a;
            case 10:
                this.state.setValue(Boolean.TRUE);
                return V7.F_2.a;
            case 11:
                this.state.setValue(Boolean.TRUE);
                return V7.F_2.a;
            case 12:
                // Kinds 12 to 15 write 2, 5, 3 and 6 through writeIntValue rather than setValue.
                SettingsScreenContent.writeIntValue(this.state, 2);
                return V7.F_2.a;
            case 13:
                SettingsScreenContent.writeIntValue(this.state, 5);
                return V7.F_2.a;
            case 14:
                SettingsScreenContent.writeIntValue(this.state, 3);
                return V7.F_2.a;
            case 15:
                SettingsScreenContent.writeIntValue(this.state, 6);
                return V7.F_2.a;
            case 16:
                this.state.setValue(Boolean.TRUE);
                return V7.F_2.a;
            case 17:
                this.state.setValue(Boolean.TRUE);
                return V7.F_2.a;
            case 18:
                this.state.setValue(Boolean.TRUE);
                return V7.F_2.a;
            case 19:
                this.state.setValue(Boolean.TRUE);
                return V7.F_2.a;
            case 20:
                this.state.setValue(Boolean.TRUE);
                return V7.F_2.a;
            case 21:
                this.state.setValue(Boolean.FALSE);
                return V7.F_2.a;
            case 22:
                this.state.setValue(Boolean.TRUE);
                return V7.F_2.a;
            case 23:
                this.state.setValue(Boolean.FALSE);
                return V7.F_2.a;
            case 24:
                this.state.setValue(Boolean.FALSE);
                return V7.F_2.a;
            case 25:
                this.state.setValue(Boolean.TRUE);
                return V7.F_2.a;
            case 26:
                this.state.setValue(Boolean.TRUE);
                return V7.F_2.a;
            case 27:
                this.state.setValue(Boolean.FALSE);
                return V7.F_2.a;
            case 28:
                this.state.setValue(Boolean.TRUE);
                return V7.F_2.a;
            default:
                this.state.setValue(RedzoneState.None);
                return V7.F_2.a;
        }
    }
}
