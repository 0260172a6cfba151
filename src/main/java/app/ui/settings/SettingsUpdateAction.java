package app.ui.settings;

import com.bririro.app.ui.screens.settings.SettingsViewModel;

/**
 * Applies a subtitle colour in the view model scope, then closes the picker by passing false to
 * callback.
 */
public final class SettingsUpdateAction implements k8.a_2 {
    public final int caseIndex;
    public final k8.c_2 callback;
    public final SubtitleColorOption update;
    public final SettingsViewModel viewModel;

    public SettingsUpdateAction(SettingsViewModel settingsViewModel, SubtitleColorOption subtitleColorOption, k8.c_2 function1, int n) {
        this.caseIndex = n;
        this.viewModel = settingsViewModel;
        this.update = subtitleColorOption;
        this.callback = function1;
    }

    @Override
    public final Object invoke() {
        int n = this.caseIndex;
        switch (n) {
            default: {
                SubtitleColorOption subtitleColorOption = this.update;
                SettingsViewModel settingsViewModel = this.viewModel;
                // The default branch sets the outline colour; case 0 sets the background colour.
                v8.z_2.y(androidx.lifecycle.S_2.g(settingsViewModel), null, null, new SubtitleOutlineColorUpdate(subtitleColorOption.colorArgb, null, settingsViewModel), 3);
                Boolean bl = false;
                // The callback runs right after the launch, before the colour update has
                // necessarily finished.
                this.callback.invoke(bl);
                return V7.F_2.a;
            }
            case 0: 
        }
        SubtitleColorOption subtitleColorOption = this.update;
        SettingsViewModel settingsViewModel = this.viewModel;
        v8.z_2.y(androidx.lifecycle.S_2.g(settingsViewModel), null, null, new SubtitleBackgroundColorUpdate(subtitleColorOption.colorArgb, null, settingsViewModel), 3);
        Boolean bl = false;
        this.callback.invoke(bl);
        return V7.F_2.a;
    }
}
