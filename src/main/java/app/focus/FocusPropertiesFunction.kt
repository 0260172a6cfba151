package app.focus

import androidx.compose.ui.focus.FocusDirection

/**
 * Focus change callback. Kinds 0 and 1 do nothing; the exit callback keeps the default
 * target for direction 8 and cancels the change for every other direction.
 */
class FocusPropertiesFunction(private val kind: Int) :
    (FocusChangeScope) -> Unit {

    /**
     * The source is not stored. Every instance built this way takes the exit branch, because kind
     * 2 falls into else.
     */
    constructor(source: (FocusDirection) -> androidx.compose.ui.focus.FocusRequester) : this(2)

    override fun invoke(holder: FocusChangeScope) {
        when (kind) {
            0 -> Unit
            1 -> Unit
            else -> {
                // Direction 8 keeps the default target, and any other direction cancels. The
                // request branch below is only reached for a target that is neither value.
                val target = if (holder.direction == 8) FocusTarget.DEFAULT else FocusTarget.CANCEL
                if (target === FocusTarget.CANCEL) {
                    holder.canceled = true
                } else if (target !== FocusTarget.DEFAULT) {
                    FocusTarget.request(target)
                }
            }
        }
    }
    companion object {
        val FIRST_INSTANCE = FocusPropertiesFunction(0)
        val SECOND_INSTANCE = FocusPropertiesFunction(1)
    }
}
