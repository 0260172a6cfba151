package app.ui.settings;

import com.bririro.app.ui.screens.settings.SettingsViewModel;

/**
 * Composable content whose kind chooses the body: 0 renders a provider list item, 1 a dialog body,
 * any other value the dialog buttons, all sharing the same state, view model and callback.
 */
public final class SettingsPageContent implements k8.f_2 {
    public final int kind;
    public final SettingsState state;
    public final SettingsViewModel viewModel;
    public final k8.c_2 callback;

    public SettingsPageContent(SettingsState settingsState, SettingsViewModel settingsViewModel, k8.c_2 callback, int kind) {
        this.kind = kind;
        this.state = settingsState;
        this.viewModel = settingsViewModel;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int kind = this.kind;
        k8.c_2 callback = this.callback;
        SettingsViewModel settingsViewModel = this.viewModel;
        SettingsState settingsState = this.state;
        // The three arguments mean different things per kind: a lazy item scope for kind 0 but a
        // layout scope for the dialogs, then the composer and the change flags. A mismatched kind
        // and argument type fails with a ClassCastException.
        switch (kind) {
            case 0:
                J.f_2 lazyItemScope = (J.f_2) obj;
                k0.n_2 composer = (k0.n_2) obj2;
                int changed = (Integer) obj3;
                return ProviderControlsKt.providerItem(settingsState, settingsViewModel, callback, lazyItemScope, composer, changed);
            case 1:
                H.G_2 bodyScope = (H.G_2) obj;
                k0.n_2 bodyComposer = (k0.n_2) obj2;
                int bodyChanged = (Integer) obj3;
                return SettingsScreenDialogsKt.dialogBody(settingsState, settingsViewModel, callback, bodyScope, bodyComposer, bodyChanged);
            default:
                H.G_2 buttonsScope = (H.G_2) obj;
                k0.n_2 buttonsComposer = (k0.n_2) obj2;
                int buttonsChanged = (Integer) obj3;
                return SettingsScreenDialogsKt.dialogButtons(settingsState, settingsViewModel, callback, buttonsScope, buttonsComposer, buttonsChanged);
        }
    }
}
