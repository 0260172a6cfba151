package app.ui.settings;

import parentalcontrol.ParentalControlGroupUiState;
import parentalcontrol.PinMode;

import k8.a_2;

/**
 * Opens the PIN dialog. It first clears the reset state, then picks a mode from whether a PIN
 * exists, then shows the dialog, so the dialog opens with its mode already chosen.
 */
public final class PinStateResetAction implements a_2 {
    public final int kind;
    public final k0.g0_2 resetState;
    public final k0.p1_2 uiState;
    public final k0.g0_2 modeState;
    public final k0.g0_2 dialogVisible;

    public PinStateResetAction(k0.g0_2 mutableState, k0.p1_2 state, k0.g0_2 mutableState2, k0.g0_2 mutableState3, int kind) {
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
                k0.g0_2 mutableState = this.resetState;
                mutableState.setValue(null);
                k0.g0_2 mutableState2 = this.modeState;
                k0.g0_2 mutableState3 = this.dialogVisible;
                // In kind 0, uiState must hold SettingsUiState. With an existing PIN the mode is
                // ChangePin, and otherwise SetNewPin.
                SettingsUiState settingsUiState = (SettingsUiState) this.uiState.getValue();
                mutableState2.setValue(settingsUiState.pinSet ? SettingsChangeLevel.ChangePin : SettingsChangeLevel.SetNewPin);
                mutableState3.setValue(Boolean.TRUE);
                return V7.F_2.a;
            default:
                k0.g0_2 mutableState4 = this.resetState;
                mutableState4.setValue(null);
                k0.g0_2 mutableState5 = this.modeState;
                k0.g0_2 mutableState6 = this.dialogVisible;
                // In other kinds, uiState must hold ParentalControlGroupUiState. With a parental
                // PIN the mode is VERIFY_EXISTING, and otherwise SET_NEW.
                ParentalControlGroupUiState parentalControlGroupUiState = (ParentalControlGroupUiState) this.uiState.getValue();
                mutableState5.setValue(parentalControlGroupUiState.hasParentalPin ? PinMode.VERIFY_EXISTING : PinMode.SET_NEW);
                mutableState6.setValue(Boolean.TRUE);
                return V7.F_2.a;
        }
    }
}
