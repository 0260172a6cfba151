/*
 * Clears one piece of state, picks a PIN mode from the current UI state, then opens a dialog, as a
 * no-argument callback for Compose. Kind 0 reads a SettingsUiState and chooses between
 * SettingsChangeLevel values. Every other kind reads a ParentalControlGroupUiState and chooses
 * between PinMode values. All four states are passed in and shared with the caller.
 */
package app.ui.settings;

import parentalcontrol.ParentalControlGroupUiState;
import parentalcontrol.PinMode;

import kotlin.jvm.functions.Function0;

public final class PinStateResetAction implements Function0 {
    public final int kind;
    public final androidx.compose.runtime.MutableState resetState;
    public final androidx.compose.runtime.State uiState;
    public final androidx.compose.runtime.MutableState modeState;
    public final androidx.compose.runtime.MutableState dialogVisible;

    /**
     * The kind comes last. uiState must hold a SettingsUiState when kind is 0 and a
     * ParentalControlGroupUiState otherwise, or the cast in invoke throws ClassCastException.
     */
    public PinStateResetAction(androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.State state, androidx.compose.runtime.MutableState mutableState2, androidx.compose.runtime.MutableState mutableState3, int kind) {
        this.kind = kind;
        this.resetState = mutableState;
        this.uiState = state;
        this.modeState = mutableState2;
        this.dialogVisible = mutableState3;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.MutableState mutableState = this.resetState;
                mutableState.setValue(null);
                androidx.compose.runtime.MutableState mutableState2 = this.modeState;
                androidx.compose.runtime.MutableState mutableState3 = this.dialogVisible;
                SettingsUiState settingsUiState = (SettingsUiState) this.uiState.getValue();
                // With a PIN already set the mode becomes ChangePin, otherwise SetNewPin.
                mutableState2.setValue(settingsUiState.pinSet ? SettingsChangeLevel.ChangePin : SettingsChangeLevel.SetNewPin);
                // The dialog is shown only after the mode it depends on has been written.
                mutableState3.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            default:
                androidx.compose.runtime.MutableState mutableState4 = this.resetState;
                mutableState4.setValue(null);
                androidx.compose.runtime.MutableState mutableState5 = this.modeState;
                androidx.compose.runtime.MutableState mutableState6 = this.dialogVisible;
                ParentalControlGroupUiState parentalControlGroupUiState = (ParentalControlGroupUiState) this.uiState.getValue();
                // The same order holds here: hasParentalPin true gives VERIFY_EXISTING and false
                // gives SET_NEW, and the dialog is opened afterwards.
                mutableState5.setValue(parentalControlGroupUiState.hasParentalPin ? PinMode.VERIFY_EXISTING : PinMode.SET_NEW);
                mutableState6.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
        }
    }
}
