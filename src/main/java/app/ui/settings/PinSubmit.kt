package app.ui.settings

import android.content.Context
import com.bririro.app.ui.screens.settings.SettingsViewModel

/** The PIN dialog's mode (what an entered PIN is for), under the name the library grid's PIN submit gives it. */
typealias PinDialogState = SettingsChangeLevel

/**
 * A PIN entered in the dialog of [mode], in the form MoviesGridContentBuilder hands it on (its callbacks untyped):
 * [submitPinChange] with the same arguments.
 */
@Suppress("UNCHECKED_CAST")
suspend fun submitPin(
    mode: PinDialogState?,
    viewModel: SettingsViewModel,
    pin: String,
    timeoutMinutes: Int?,
    onStateBump: Function1<*, *>,
    onPinInputChange: Function1<*, *>,
    onPinDialogModeChange: Function1<*, *>,
    onPinErrorChange: Function1<*, *>,
    onPinSaved: Function1<*, *>,
    context: Context,
) = submitPinChange(
    mode, viewModel, pin, timeoutMinutes, onStateBump as (String?) -> Unit, onPinInputChange as (Boolean) -> Unit,
    onPinDialogModeChange as (SettingsChangeLevel?) -> Unit, onPinErrorChange as (String?) -> Unit, onPinSaved as (Boolean) -> Unit,
    context,
)
