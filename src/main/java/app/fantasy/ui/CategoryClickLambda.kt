package app.fantasy.ui

import com.bririro.domain.model.Category

/** A category's click as the compiled category cells remember it ([kind] 4: the guide's, app/guide/CategoryItem): [onClick] with [category]. */
class CategoryClickLambda(
    private val onClick: (Category) -> Any?,
    private val kind: Int,
    private val category: Category,
) : () -> Unit {
    override fun invoke() {
        onClick(category)
    }
}
