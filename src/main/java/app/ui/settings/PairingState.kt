package app.ui.settings

/** The state of the settings screen's media-sync device pairing: [IdleState], [ActionFactory] or [ErrorResult]. */
sealed interface CastActionFactory

/** The code to enter on the pairing page, while the device waits for the user's approval. */
data class ActionFactory(
    val userCode: String,
    val verificationUrl: String,
) : CastActionFactory
