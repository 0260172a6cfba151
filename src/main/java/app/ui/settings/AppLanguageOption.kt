/*
 * Holds a language tag together with the label shown for it.
 */
package app.ui.settings

data class AppLanguageOption(
    val tag: String,
    val label: String
)
