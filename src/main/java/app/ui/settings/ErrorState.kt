package app.ui.settings

/**
 * Error state carrying the message to show.
 */
data class ErrorState(
    val message: String,
) : PlaybackMode {
    // Reported under the label "Error".
    override fun toString(): String = "Error(message=$message)"
}
