/*
 * Implements a no-argument callback that writes a fixed value into one MutableState, the value
 * being picked by the code given at construction. Codes 0, 6 through 24, 27, 28 and every unlisted
 * code store Boolean.TRUE, and code 1 stores null. Codes 2, 3, 4, 5, 25 and 26 hand the state to
 * SettingsScreenContent.writeIntValue with a fixed integer. Each call returns Unit, so one
 * instance can be invoked again and again and writes the same value every time.
 */
package app.ui.settings;

public final class BooleanStateSetter implements kotlin.jvm.functions.Function0 {
    /**
     * Set once by the creator and never changed afterwards. It alone decides which branch invoke
     * takes, so two instances sharing one state but holding different codes write different values
     * into it.
     */
    public final int code;
    /**
     * The state this callback writes to. Any reader must accept TRUE, null or whatever
     * writeIntValue stores, depending on which codes are wired to this state.
     */
    public final androidx.compose.runtime.MutableState state;

    public BooleanStateSetter(androidx.compose.runtime.MutableState state, int code) {
        this.code = code;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Dispatches on code. For example, code 3 reaches writeIntValue(state, 4), while code 40
        // falls to the default and stores TRUE.
        switch (this.code) {
            case 0:
                state.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            case 1:
                // Clears the state to null rather than to FALSE, so a reader that unboxes it as a
                // boolean has to handle null.
                state.setValue(null);
                return kotlin.Unit.INSTANCE;
            case 2:
                // How the number is stored is left to writeIntValue; this branch only fixes the
                // number passed, here 9.
                SettingsScreenContent.writeIntValue(state, 9);
                return kotlin.Unit.INSTANCE;
            case 3:
                SettingsScreenContent.writeIntValue(state, 4);
                return kotlin.Unit.INSTANCE;
            case 4:
                SettingsScreenContent.writeIntValue(state, 1);
                return kotlin.Unit.INSTANCE;
            case 5:
                SettingsScreenContent.writeIntValue(state, 0);
                return kotlin.Unit.INSTANCE;
            // Codes 6 through 24 each repeat the code 0 write of Boolean.TRUE.
            case 6: {
                Boolean value = Boolean.TRUE;
                state.setValue(value);
                return kotlin.Unit.INSTANCE;
            }
            case 7: {
                Boolean value = Boolean.TRUE;
                state.setValue(value);
                return kotlin.Unit.INSTANCE;
            }
            case 8: {
                Boolean value = Boolean.TRUE;
                state.setValue(value);
                return kotlin.Unit.INSTANCE;
            }
            case 9: {
                Boolean value = Boolean.TRUE;
                state.setValue(value);
                return kotlin.Unit.INSTANCE;
            }
            case 10: {
                Boolean value = Boolean.TRUE;
                state.setValue(value);
                return kotlin.Unit.INSTANCE;
            }
            case 11: {
                Boolean value = Boolean.TRUE;
                state.setValue(value);
                return kotlin.Unit.INSTANCE;
            }
            case 12: {
                Boolean value = Boolean.TRUE;
                state.setValue(value);
                return kotlin.Unit.INSTANCE;
            }
            case 13: {
                Boolean value = Boolean.TRUE;
                state.setValue(value);
                return kotlin.Unit.INSTANCE;
            }
            case 14: {
                Boolean value = Boolean.TRUE;
                state.setValue(value);
                return kotlin.Unit.INSTANCE;
            }
            case 15: {
                Boolean value = Boolean.TRUE;
                state.setValue(value);
                return kotlin.Unit.INSTANCE;
            }
            case 16: {
                Boolean value = Boolean.TRUE;
                state.setValue(value);
                return kotlin.Unit.INSTANCE;
            }
            case 17: {
                Boolean value = Boolean.TRUE;
                state.setValue(value);
                return kotlin.Unit.INSTANCE;
            }
            case 18: {
                Boolean value = Boolean.TRUE;
                state.setValue(value);
                return kotlin.Unit.INSTANCE;
            }
            case 19: {
                Boolean value = Boolean.TRUE;
                state.setValue(value);
                return kotlin.Unit.INSTANCE;
            }
            case 20: {
                Boolean value = Boolean.TRUE;
                state.setValue(value);
                return kotlin.Unit.INSTANCE;
            }
            case 21: {
                Boolean value = Boolean.TRUE;
                state.setValue(value);
                return kotlin.Unit.INSTANCE;
            }
            case 22: {
                Boolean value = Boolean.TRUE;
                state.setValue(value);
                return kotlin.Unit.INSTANCE;
            }
            case 23: {
                Boolean value = Boolean.TRUE;
                state.setValue(value);
                return kotlin.Unit.INSTANCE;
            }
            case 24: {
                Boolean value = Boolean.TRUE;
                state.setValue(value);
                return kotlin.Unit.INSTANCE;
            }
            // Codes 25 and 26 belong to the integer-writing group and pass 8 and 7.
            case 25:
                SettingsScreenContent.writeIntValue(state, 8);
                return kotlin.Unit.INSTANCE;
            case 26:
                SettingsScreenContent.writeIntValue(state, 7);
                return kotlin.Unit.INSTANCE;
            case 27: {
                Boolean value = Boolean.TRUE;
                state.setValue(value);
                return kotlin.Unit.INSTANCE;
            }
            case 28: {
                Boolean value = Boolean.TRUE;
                state.setValue(value);
                return kotlin.Unit.INSTANCE;
            }
            // Catches negative codes and any code above 28, and stores TRUE just as code 0 does.
            default: {
                Boolean value = Boolean.TRUE;
                state.setValue(value);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
