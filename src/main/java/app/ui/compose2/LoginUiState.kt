package app.ui.compose2

/**
 * The state of the sign-in dialog that the settings screen holds (its dialogState) and that a
 * composition local starts from: a fresh instance each time, DEFAULT for the login screen's start.
 */
class LoginUiState {
    companion object {
        @JvmField
        val DEFAULT = LoginUiState()
    }
}
