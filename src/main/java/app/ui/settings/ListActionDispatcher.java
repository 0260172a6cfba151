/*
 * Composable content lambda that picks one of eleven options dialogs from SettingsScreenDialogsKt
 * by an integer mode and renders it inside a ColumnScope. The constructor captures a list, the
 * settings UI state, the SettingsViewModel and a result callback. invoke receives the scope, the
 * Composer and an int from Compose, and passes all seven values, in the same order, to the chosen
 * function. Modes 0 through 9 each select a distinct function, and any other mode, including a
 * negative one, falls to showRetentionOptions. The chosen function's return value is returned
 * unchanged.
 */
package app.ui.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.ColumnScope;
import com.bririro.app.ui.screens.settings.SettingsViewModel;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ListActionDispatcher implements Function3 {
    /**
     * Fixed at construction and read on every invoke, so one instance always renders the same
     * dialog.
     */
    public final int mode;
    /**
     * The list handed to the chosen dialog function as its first argument; its element type is not
     * fixed here.
     */
    public final List items;
    /**
     * Settings UI state captured when the instance is created; invoke does not reread it, so the
     * dialog gets this same object each time.
     */
    public final SettingsUiState state;
    public final SettingsViewModel model;
    /**
     * Passed to the dialog function as its fourth argument; this class never calls it itself.
     */
    public final Function1 onResult;
    public ListActionDispatcher(
            List list,
            SettingsUiState settingsUiState,
            SettingsViewModel settingsViewModel,
            Function1 function1,
            int i) {
        this.mode = i;
        this.items = list;
        this.state = settingsUiState;
        this.model = settingsViewModel;
        this.onResult = function1;
    }

    /**
     * The three arguments arrive untyped from Function3 and are cast to ColumnScope, Composer and
     * Integer. A wrong type throws ClassCastException before any dialog is chosen, and a null
     * third argument throws NullPointerException on unboxing.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int mode = this.mode;
        ColumnScope composeScope = (ColumnScope) obj;
        Composer composer = (Composer) obj2;
        // This int is forwarded as is, with none of its bits changed.
        int intValue = ((Integer) obj3).intValue();
        switch (mode) {
            case 0:
                return SettingsScreenDialogsKt.showSpeedOptions(
                        this.items,
                        this.state,
                        this.model,
                        this.onResult,
                        composeScope,
                        composer,
                        intValue);
            case 1:
                return SettingsScreenDialogsKt.showAudioOptions(
                        this.items,
                        this.state,
                        this.model,
                        this.onResult,
                        composeScope,
                        composer,
                        intValue);
            case 2:
                return SettingsScreenDialogsKt.showChannelLevelOptions(
                        this.items,
                        this.state,
                        this.model,
                        this.onResult,
                        composeScope,
                        composer,
                        intValue);
            case 3:
                return SettingsScreenDialogsKt.showQualityOptions(
                        this.items,
                        this.state,
                        this.model,
                        this.onResult,
                        composeScope,
                        composer,
                        intValue);
            case 4:
                return SettingsScreenDialogsKt.showScheduleOptions(
                        this.items,
                        this.state,
                        this.model,
                        this.onResult,
                        composeScope,
                        composer,
                        intValue);
            case 5:
                return SettingsScreenDialogsKt.showLevelOptions(
                        this.items,
                        this.state,
                        this.model,
                        this.onResult,
                        composeScope,
                        composer,
                        intValue);
            case 6:
                return SettingsScreenDialogsKt.showThemeOptions(
                        this.items,
                        this.state,
                        this.model,
                        this.onResult,
                        composeScope,
                        composer,
                        intValue);
            case 7:
                return SettingsScreenDialogsKt.showPlaybackOptions(
                        this.items,
                        this.state,
                        this.model,
                        this.onResult,
                        composeScope,
                        composer,
                        intValue);
            case 8:
                return SettingsScreenDialogsKt.showTimeoutOptions(
                        this.items,
                        this.state,
                        this.model,
                        this.onResult,
                        composeScope,
                        composer,
                        intValue);
            case 9:
                return SettingsScreenDialogsKt.showPlaylistOptions(
                        this.items,
                        this.state,
                        this.model,
                        this.onResult,
                        composeScope,
                        composer,
                        intValue);
            // Mode 10 and every value outside 0 through 9 land here, so an out-of-range mode still
            // renders the retention options rather than failing.
            default:
                return SettingsScreenDialogsKt.showRetentionOptions(
                        this.items,
                        this.state,
                        this.model,
                        this.onResult,
                        composeScope,
                        composer,
                        intValue);
        }
    }
}
