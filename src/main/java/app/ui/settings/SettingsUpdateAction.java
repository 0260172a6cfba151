/*
 * Zero-argument action that applies a chosen subtitle color option. It launches a view-model
 * coroutine carrying the option's colorArgb, then calls the callback with false. Case index 0
 * updates the background color, and any other index updates the outline color.
 */
package app.ui.settings;

import com.bririro.app.ui.screens.settings.SettingsViewModel;

public final class SettingsUpdateAction implements kotlin.jvm.functions.Function0 {
    public final int caseIndex;
    public final kotlin.jvm.functions.Function1 callback;
    /**
     * Only its colorArgb is read, at the moment the action runs.
     */
    public final SubtitleColorOption update;
    public final SettingsViewModel viewModel;

    public SettingsUpdateAction(SettingsViewModel settingsViewModel, SubtitleColorOption subtitleColorOption, kotlin.jvm.functions.Function1 function1, int n) {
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
                // The coroutine is only launched here, so the callback below can run before the
                // color update has finished.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(settingsViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SubtitleOutlineColorUpdate(subtitleColorOption.colorArgb, null, settingsViewModel));
                Boolean bl = false;
                // The callback receives false in both branches.
                this.callback.invoke(bl);
                return kotlin.Unit.INSTANCE;
            }
            case 0: 
        }
        SubtitleColorOption subtitleColorOption = this.update;
        SettingsViewModel settingsViewModel = this.viewModel;
        // Same sequence as the default branch, but it launches the background color update.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(settingsViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SubtitleBackgroundColorUpdate(subtitleColorOption.colorArgb, null, settingsViewModel));
        Boolean bl = false;
        this.callback.invoke(bl);
        return kotlin.Unit.INSTANCE;
    }
}
