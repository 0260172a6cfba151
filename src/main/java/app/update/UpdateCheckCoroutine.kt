package app.update

import com.bririro.app.update.AppUpdatePromptViewModel
import com.bririro.domain.model.Result

/** Refreshes the update state and reports a failure as the prompt's error. */
suspend fun checkForUpdate(model: AppUpdatePromptViewModel) {
    val result = model.installer.refreshState()
    // Only an error is reported; a successful refresh leaves any earlier error message in place.
    if (result is Result.Error) {
        model.errorMessage.value = result.message
    }
}
