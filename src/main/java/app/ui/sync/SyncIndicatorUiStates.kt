package app.ui.sync

/**
 * The indicator's state as SyncIndicatorViewModel builds it: shown while a sync runs or after it failed, its label the
 * status line and the detail after it ("Syncing Content • Sync 1/2", "Sync Failed • ...").
 */
fun SyncIndicatorUiState(
    isSyncing: Boolean = false,
    canRetry: Boolean = false,
    progressPercent: Int? = null,
    statusText: String = "",
    detailText: String? = null,
    isError: Boolean = false,
): SyncIndicatorUiState = SyncIndicatorUiState(
    isSyncing || isError,
    listOfNotNull(statusText.ifBlank { null }, detailText?.ifBlank { null }).distinct().joinToString(" \u2022 "),
    isSyncing, isError, canRetry, progressPercent, statusText, detailText,
)
