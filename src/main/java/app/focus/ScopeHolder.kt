/*
 * Wraps a FocusPropertiesHolder callback so that two holders are equal, and hash alike, exactly
 * when their wrapped functions are equal.
 */
package app.focus

import kotlin.jvm.internal.FunctionAdapter

class ScopeHolder(
    val function: (FocusPropertiesHolder) -> Unit,
) : FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        if (other is ScopeHolder) {
            return function == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int = function.hashCode()
}
