package app.update

/** UI state backing the update prompt dialog. */
data class AppUpdatePromptState(
    val offer: UpdateOffer? = null,
    val download: AppUpdateDownloadState = AppUpdateDownloadState(),
    val dismissed: Boolean = false,
    val error: String? = null
)
