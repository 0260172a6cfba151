package app.update

import com.bririro.app.update.AppUpdatePromptViewModel
import com.bririro.domain.model.Result

/** Downloads the offered update and reports a failure as the prompt's error. */
suspend fun downloadUpdate(model: AppUpdatePromptViewModel, offer: UpdateOffer) {
    val result = model.installer.downloadUpdate(offer.release)
    // A failed download sets the error, which takes priority over the download status shown in the
    // prompt.
    if (result is Result.Error) {
        model.errorMessage.value = result.message
    }
}
