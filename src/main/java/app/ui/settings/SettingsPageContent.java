/*
 * Adapts three settings composables to one three-argument function, with kind picking which of
 * them receives the captured state, view model and callback plus the scope, composer and change
 * mask given at call time. Kind 0 forwards to ProviderControlsKt.providerItem with a
 * LazyItemScope. Kind 1 forwards to SettingsScreenDialogsKt.dialogBody and any other kind to
 * dialogButtons, both with a ColumnScope.
 */
package app.ui.settings;

import com.bririro.app.ui.screens.settings.SettingsViewModel;

public final class SettingsPageContent implements kotlin.jvm.functions.Function3 {
    public final int kind;
    public final SettingsState state;
    public final SettingsViewModel viewModel;
    public final kotlin.jvm.functions.Function1 callback;

    public SettingsPageContent(SettingsState settingsState, SettingsViewModel settingsViewModel, kotlin.jvm.functions.Function1 callback, int kind) {
        this.kind = kind;
        this.state = settingsState;
        this.viewModel = settingsViewModel;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int kind = this.kind;
        kotlin.jvm.functions.Function1 callback = this.callback;
        SettingsViewModel settingsViewModel = this.viewModel;
        SettingsState settingsState = this.state;
        switch (kind) {
            case 0:
                androidx.compose.foundation.lazy.LazyItemScope lazyItemScope = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
                // The change mask is unboxed from Integer, and whatever the helper returns is
                // passed back unchanged.
                int changed = (Integer) obj3;
                return ProviderControlsKt.providerItem(settingsState, settingsViewModel, callback, lazyItemScope, composer, changed);
            case 1:
                androidx.compose.foundation.layout.ColumnScope bodyScope = (androidx.compose.foundation.layout.ColumnScope) obj;
                androidx.compose.runtime.Composer bodyComposer = (androidx.compose.runtime.Composer) obj2;
                int bodyChanged = (Integer) obj3;
                return SettingsScreenDialogsKt.dialogBody(settingsState, settingsViewModel, callback, bodyScope, bodyComposer, bodyChanged);
            default:
                androidx.compose.foundation.layout.ColumnScope buttonsScope = (androidx.compose.foundation.layout.ColumnScope) obj;
                androidx.compose.runtime.Composer buttonsComposer = (androidx.compose.runtime.Composer) obj2;
                int buttonsChanged = (Integer) obj3;
                return SettingsScreenDialogsKt.dialogButtons(settingsState, settingsViewModel, callback, buttonsScope, buttonsComposer, buttonsChanged);
        }
    }
}
