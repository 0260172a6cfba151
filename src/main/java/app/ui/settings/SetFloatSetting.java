/*
 * Click action that starts a SettingsSaveJob with the captured float on the view model's scope and
 * then calls onDone with FALSE.
 */
package app.ui.settings;

import com.bririro.app.ui.screens.settings.SettingsViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SetFloatSetting implements Function0 {
    public final SettingsViewModel model;
    public final float value;
    public final Function1 onDone;

    public SetFloatSetting(SettingsViewModel settingsViewModel, float f, Function1 function1) {
        this.model = settingsViewModel;
        this.value = f;
        this.onDone = function1;
    }

    @Override
    public final Object invoke() {
        SettingsViewModel viewModel = this.model;
        // getClass here only forces a NullPointerException on a null view model before launching.
        viewModel.getClass();
        kotlinx.coroutines.BuildersKt.launch(
                androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel),
                kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                kotlinx.coroutines.CoroutineStart.DEFAULT,
                new SettingsSaveJob(viewModel, this.value, null)
                );
        // launch returns at once, so onDone can run before the save job has finished.
        this.onDone.invoke(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
