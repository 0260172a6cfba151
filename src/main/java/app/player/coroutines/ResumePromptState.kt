/*
 * Holds the resume prompt's visibility, its resume position in milliseconds and its title.
 */
package app.player.coroutines

data class ResumePromptState(
    val show: Boolean = false,
    val positionMs: Long = 0L,
    val title: String = ""
)
