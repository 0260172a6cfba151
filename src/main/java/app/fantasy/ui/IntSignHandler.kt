/*
 * Picks one of two jobs by kind: kind 0 sets canFocus to sign and returns Unit, and any other kind
 * returns the Int as is, or negated when sign is false (5 gives -5).
 */
package app.fantasy.ui

import androidx.compose.ui.focus.FocusProperties

class IntSignHandler(private val kind: Int, private val sign: Boolean) : (Any?) -> Any {
    override fun invoke(arg: Any?): Any {
        if (kind == 0) {
            (arg as FocusProperties).canFocus = sign
            return Unit
        }
        val value = arg as Int
        return if (sign) value else -value
    }
}
