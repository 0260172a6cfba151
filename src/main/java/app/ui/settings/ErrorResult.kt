/*
 * Holds a failure message; toString prints it as Error(message=…).
 */
package app.ui.settings

data class ErrorResult(val message: String) : CastActionFactory {
    override fun toString(): String = "Error(message=$message)"
}
