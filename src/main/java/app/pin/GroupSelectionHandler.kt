/*
 * Acts as a one-argument callback whose behavior is fixed by the branch given at construction; it
 * forwards a Category, a name or the trimmed text held in visible to onSelected.
 */
package app.pin

import androidx.compose.runtime.MutableState
import com.bririro.domain.model.Category

class GroupSelectionHandler(
    private val branch: Int,
    private val visible: MutableState<Any?>,
    private val onSelected: ((Any?) -> Unit)?
) : (Any?) -> Unit {
    override fun invoke(input: Any?) {
        when (branch) {
            0 -> {
                val category = input as Category
                if (PinStateUtils.isActive(visible)) {
                    onSelected!!(category)
                }
            }
            1 -> {
                val category = input as Category
                if (PinStateUtils.isActive(visible)) onSelected!!(category)
            }
            2 -> {
                val name = input as String
                onSelected!!(name)
                // This runs only after the callback returns; visible holds a Boolean here but a
                // String in the else branch.
                visible.value = false
            }
            else -> onSelected?.invoke(
                (visible.value as String).trim()
            )
        }
    }
}
