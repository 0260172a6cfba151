package app.focus

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester

/**
 * Focus change callback. Kinds 0 and 1 do nothing; the exit callback asks its source for the
 * direction's target: the default target is kept, Cancel cancels the change, any other takes focus.
 */
class FocusPropertiesFunction(private val kind: Int) :
    (FocusChangeScope) -> Unit {

    private var source: ((FocusDirection) -> FocusRequester)? = null

    /**
     * The source is kept for the exit branch, which every instance built this way takes, because
     * kind 2 falls into else.
     */
    constructor(source: (FocusDirection) -> androidx.compose.ui.focus.FocusRequester) : this(2) {
        this.source = source
    }

    override fun invoke(holder: FocusChangeScope) {
        when (kind) {
            0 -> Unit
            1 -> Unit
            else -> {
                // The source's Default keeps the default target and its Cancel cancels; the
                // request branch below is reached for any other target.
                val requester = source?.invoke(FocusDirection(holder.direction)) ?: FocusRequester.Default
                val target = if (requester === FocusRequester.Default) FocusTarget.DEFAULT else if (requester === FocusRequester.Cancel) FocusTarget.CANCEL else FocusTarget(requester)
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
