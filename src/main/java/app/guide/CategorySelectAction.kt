/*
 * A focus-change callback that passes its category to onSelect when focus arrives, unless that
 * category's id already equals categoryId.
 */
package app.guide

import androidx.compose.ui.focus.FocusState
import com.bririro.domain.model.Category

internal class CategorySelectAction(private val category: Category, private val categoryId: Long, private val onSelect: (Category) -> Unit) : Function1<FocusState, Unit> {
    override fun invoke(state: FocusState) {
        if (state.isFocused) {
            if (category.id != categoryId) {
                onSelect.invoke(category)
            }
        }
    }
}
