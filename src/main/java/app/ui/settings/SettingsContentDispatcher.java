/*
 * Picks one of ten SettingsScreenContent composables by the kind code chosen at construction. It
 * calls that composable with the held view model and UI state, plus the BoxScope, composer and
 * change flags it receives as three-argument box content. One class thus covers all ten sections,
 * and each instance carries only the view model and the state holder.
 */
package app.ui.settings;

import com.bririro.app.ui.screens.settings.SettingsViewModel;

public final class SettingsContentDispatcher implements kotlin.jvm.functions.Function3 {
    public final int kind;
    public final SettingsViewModel viewModel;
    public final androidx.compose.runtime.State uiState;

    public SettingsContentDispatcher(SettingsViewModel settingsViewModel, androidx.compose.runtime.State state, int kind) {
        this.kind = kind;
        this.viewModel = settingsViewModel;
        this.uiState = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.kind;
        androidx.compose.foundation.layout.BoxScope composeBoundScope = (androidx.compose.foundation.layout.BoxScope) obj;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
        // obj3 must be a boxed Integer. A null throws on unboxing, and another Number type fails
        // the cast, both before any content is drawn.
        int changed = (Integer) obj3;
        switch (i) {
            case 0:
                return SettingsScreenContent.composeListItem(this.viewModel, this.uiState, composeBoundScope, composer, changed);
            case 1:
                return SettingsScreenContent.composePageContent(this.viewModel, this.uiState, composeBoundScope, composer, changed);
            case 2:
                return SettingsScreenContent.composeDetailContent(this.viewModel, this.uiState, composeBoundScope, composer, changed);
            case 3:
                return SettingsScreenContent.composeToolbarItem(this.viewModel, this.uiState, composeBoundScope, composer, changed);
            case 4:
                return SettingsScreenContent.composeSelectorItem(this.viewModel, this.uiState, composeBoundScope, composer, changed);
            case 5:
                return SettingsScreenContent.composeToggleItem(this.viewModel, this.uiState, composeBoundScope, composer, changed);
            case 6:
                return SettingsScreenContent.composeCardContent(this.viewModel, this.uiState, composeBoundScope, composer, changed);
            case 7:
                return SettingsScreenContent.composeSectionHeader(this.viewModel, this.uiState, composeBoundScope, composer, changed);
            case 8:
                return SettingsScreenContent.composeChoiceItem(this.viewModel, this.uiState, composeBoundScope, composer, changed);
            default:
                // Any kind outside 0 to 8 draws the slider item.
                return SettingsScreenContent.composeSliderItem(this.viewModel, this.uiState, composeBoundScope, composer, changed);
        }
    }
}
