/*
 * Holds the alternate-server prompt's state: whether it shows, starting credentials, sync progress
 * and error text. By default it is hidden and empty.
 */
package app.ui.settings

internal data class AlternateServerPrompt(
    val visible: Boolean = false,
    val initialUsername: String = "",
    val initialPassword: String = "",
    val syncing: Boolean = false,
    val progressText: String? = null,
    val errorMessage: String? = null
)
