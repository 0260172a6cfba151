package app.core

/**
 * Carries three collaborators of a settings job (the application, a repository or manager, and
 * the UI state flow); each job casts the slot it needs.
 */
open class MultiTypeHandler(
    val primary: Any?,
    val secondary: Any?,
    val tertiary: Any?,
) {
    companion object
}
