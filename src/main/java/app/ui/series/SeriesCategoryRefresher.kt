package app.ui.series

import com.bririro.app.ui.screens.series.SeriesViewModel
import com.bririro.domain.model.Category
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The rename dialog's confirm, as the compiled pieces launch it: renames the group [category] to [name] (RenameCategoryAction). */
class SeriesCategoryRefresher(
    private val viewModel: SeriesViewModel,
    private val category: Category,
    private val name: String,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = RenameCategoryAction(viewModel, category, name).invoke()
}
