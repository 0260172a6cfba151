package app.ui.settings

/**
 * Carries the message shown after a successful operation.
 */
data class Success(val message: String) : MultiViewState
