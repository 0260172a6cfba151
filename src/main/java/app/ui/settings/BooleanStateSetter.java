package app.ui.settings;

/**
 * Shared click handler keyed by code: most codes set the state to true, code 1 clears it to null,
 * and some codes write a fixed int instead.
 */
public final class BooleanStateSetter implements k8.a_2 {
    public final int code;
    public final k0.g0_2 state;

    public BooleanStateSetter(k0.g0_2 state, int code) {
        this.code = code;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.code) {
            case 0:
                state.setValue(Boolean.TRUE);
                return V7.F_2.a;
            case 1:
                // Null, not false, is the cleared value, so readers of this state must treat null
                // as unset.
                state.setValue(null);
                return V7.F_2.a;
            case 2:
                // Codes 2 to 5 and 25 to 26 write 9, 4, 1, 0, 8 and 7; the state here holds an
                // int, not a Boolean, so these codes must only be paired with an int-valued state.
                SettingsScreenContent.writeIntValue(state, 9);
                return V7.F_2.a;
            case 3:
                SettingsScreenContent.writeIntValue(state, 4);
                return V7.F_2.a;
            case 4:
                SettingsScreenContent.writeIntValue(state, 1);
                return V7.F_2.a;
            case 5:
                SettingsScreenContent.writeIntValue(state, 0);
                return V7.F_2.a;
            case 6: {
                Boolean value = Boolean.TRUE;
                state.setValue(value);
                return V7.F_2.a;
            }
            case 7: {
                Boolean value = Boolean.TRUE;
                state.setValue(value);
                return V7.F_2.a;
            }
            case 8: {
                Boolean value = Boolean.TRUE;
                state.setValue(value);
                return V7.F_2.a;
            }
            case 9: {
                Boolean value = Boolean.TRUE;
                state.setValue(value);
                return V7.F_2.a;
            }
            case 10: {
                Boolean value = Boolean.TRUE;
                state.setValue(value);
                return V7.F_2.a;
            }
            case 11: {
                Boolean value = Boolean.TRUE;
                state.setValue(value);
                return V7.F_2.a;
            }
            case 12: {
                Boolean value = Boolean.TRUE;
                state.setValue(value);
                return V7.F_2.a;
            }
            case 13: {
                Boolean value = Boolean.TRUE;
                state.setValue(value);
                return V7.F_2.a;
            }
            case 14: {
                Boolean value = Boolean.TRUE;
                state.setValue(value);
                return V7.F_2.a;
            }
            case 15: {
                Boolean value = Boolean.TRUE;
                state.setValue(value);
                return V7.F_2.a;
            }
            case 16: {
                Boolean value = Boolean.TRUE;
                state.setValue(value);
                return V7.F_2.a;
            }
            case 17: {
                Boolean value = Boolean.TRUE;
                state.setValue(value);
                return V7.F_2.a;
            }
            case 18: {
                Boolean value = Boolean.TRUE;
                state.setValue(value);
                return V7.F_2.a;
            }
            case 19: {
                Boolean value = Boolean.TRUE;
                state.setValue(value);
                return V7.F_2.a;
            }
            case 20: {
                Boolean value = Boolean.TRUE;
                state.setValue(value);
                return V7.F_2.a;
            }
            case 21: {
                Boolean value = Boolean.TRUE;
                state.setValue(value);
                return V7.F_2.a;
            }
            case 22: {
                Boolean value = Boolean.TRUE;
                state.setValue(value);
                return V7.F_2.a;
            }
            case 23: {
                Boolean value = Boolean.TRUE;
                state.setValue(value);
                return V7.F_2.a;
            }
            case 24: {
                Boolean value = Boolean.TRUE;
                state.setValue(value);
                return V7.F_2.a;
            }
            case 25:
                SettingsScreenContent.writeIntValue(state, 8);
                return V7.F_2.a;
            case 26:
                SettingsScreenContent.writeIntValue(state, 7);
                return V7.F_2.a;
            case 27: {
                Boolean value = Boolean.TRUE;
                state.setValue(value);
                return V7.F_2.a;
            }
            case 28: {
                Boolean value = Boolean.TRUE;
                state.setValue(value);
                return V7.F_2.a;
            }
            // Unknown codes fall through to setting true, like most listed codes.
            default: {
                Boolean value = Boolean.TRUE;
                state.setValue(value);
                return V7.F_2.a;
            }
        }
    }
}
