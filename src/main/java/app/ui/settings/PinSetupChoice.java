/*
 * Click action for a PIN option: choice 0, choice 1 and any other value map to PIN mode 1, 2 and
 * 3. If the captured state has the PIN enabled, the mode is set on the view model directly.
 * Otherwise the mode is sent to onSelect, SetNewPin to onMode and TRUE to onEnable. Either way
 * onDone then receives FALSE.
 */
package app.ui.settings;

import com.bririro.app.ui.screens.settings.SettingsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PinSetupChoice implements Function0 {
    public final int choice;
    public final SettingsUiState state;
    public final SettingsViewModel model;
    public final Function1 onSelect;
    public final Function1 onMode;
    public final Function1 onEnable;
    public final Function1 onDone;
    public PinSetupChoice(
            SettingsUiState state,
            SettingsViewModel model,
            Function1 onSelect,
            Function1 onMode,
            Function1 onEnable,
            Function1 onDone,
            int choice) {
        this.choice = choice;
        this.state = state;
        this.model = model;
        this.onSelect = onSelect;
        this.onMode = onMode;
        this.onEnable = onEnable;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke() {
        Function1 function1 = this.onDone;
        // For example, choice 1 with pinEnabled false calls onSelect(2), onMode(SetNewPin),
        // onEnable(TRUE) and then onDone(FALSE), never touching the view model.
        switch (this.choice) {
            case 0:
                SettingsUiState settingsUiState = this.state;
                SettingsViewModel viewModel = this.model;
                // pinEnabled is read, at the time invoke runs, from the state object captured at
                // construction.
                if (settingsUiState.pinEnabled) {
                    viewModel.setPinMode(1);
                } else {
                    this.onSelect.invoke(1);
                    this.onMode.invoke(SettingsChangeLevel.SetNewPin);
                    this.onEnable.invoke(Boolean.TRUE);
                }
                // onDone runs after either branch, so it fires once per invoke regardless of the
                // PIN state.
                function1.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                SettingsUiState settingsUiState2 = this.state;
                SettingsViewModel viewModel2 = this.model;
                if (settingsUiState2.pinEnabled) {
                    viewModel2.setPinMode(2);
                } else {
                    this.onSelect.invoke(2);
                    this.onMode.invoke(SettingsChangeLevel.SetNewPin);
                    this.onEnable.invoke(Boolean.TRUE);
                }
                function1.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            // Any choice other than 0 or 1, including a negative value, selects mode 3.
            default:
                SettingsUiState settingsUiState3 = this.state;
                SettingsViewModel viewModel3 = this.model;
                if (settingsUiState3.pinEnabled) {
                    viewModel3.setPinMode(3);
                } else {
                    this.onSelect.invoke(3);
                    this.onMode.invoke(SettingsChangeLevel.SetNewPin);
                    this.onEnable.invoke(Boolean.TRUE);
                }
                function1.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
