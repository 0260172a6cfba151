package app.fantasy.ui

import app.ui.compose.VodCategoryOption

/**
 * A click in a dialog's list that runs its action, then closes the dialog (app/ui/compose's CardListItemRenderer:
 * kind 1 a VOD category option's long click, kind 2 the option's click).
 */
class ClickCallback(
    private val target: Any?,
    private val kind: Int,
    private val onDismiss: () -> Unit,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            1 -> (target as () -> Unit)()
            else -> (target as VodCategoryOption).onClick()
        }
        onDismiss()
    }
}
