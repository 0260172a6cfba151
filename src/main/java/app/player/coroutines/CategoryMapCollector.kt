/*
 * Rebuilds the view model's category lookup from list, then emits the channels of the category
 * whose id is categoryId. The map is written to the view model before it is read back, so the
 * lookup uses this list.
 */
package app.player.coroutines

import app.sync.ChainedFlow
import kotlinx.coroutines.flow.flowOf
import com.bririro.app.ui.screens.player.PlayerViewModel
import com.bririro.domain.model.CombinedCategory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class CategoryMapCollector(
    private val sf: FlowCollector<Any?>,
    list: List<CombinedCategory>,
    viewModel: PlayerViewModel,
    categoryId: Long,
    providerId: Long
) {

    private val viewModel: PlayerViewModel = viewModel
    private val categoryId: Long = categoryId
    private val providerId: Long = providerId
    private val list: List<CombinedCategory> = list

    suspend operator fun invoke() {
        // associateBy keeps the last category when two share an id.
        viewModel.categoryMap = this.list.associateBy { it.category.id }

        val cat = this.viewModel.categoryMap[this.categoryId]
        // An id missing from list yields one empty list instead of no emission.
        val flow = if (cat == null) {
            flowOf(emptyList<Any?>())
        } else {
            val channels = this.viewModel.liveSourceRepository
                .categoryChannelsFlow(this.providerId, cat, null) as Flow<Any?>
            ChainedFlow(channels, 11, this.viewModel)
        }

        sf.emitAll(flow)
    }
}
