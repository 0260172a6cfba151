/*
 * Emits a channel listing into sf, picking one of two pipelines by kind. With kind 0 it builds one
 * channel flow per category in list, merges them and wraps the result in a ChainedFlow tied to the
 * view model. Any other kind combines the live streams flow for categoryId with the content
 * repository's LIVE-filtered flow of list. invoke stays suspended in emitAll until the chosen
 * upstream completes or the caller is cancelled.
 */
package app.player.coroutines

import app.browse.filter.MergedFlows
import app.guide.CategoryLoadContinuation
import app.sync.ChainedFlow
import kotlinx.coroutines.flow.flowOf
import com.bririro.app.ui.screens.player.PlayerViewModel
import com.bririro.domain.model.CombinedCategory
import com.bririro.domain.model.ContentType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll

class CategoryLoadCollector(
    private val kind: Int,
    private val sf: FlowCollector<Any?>,
    list: List<CombinedCategory>,
    viewModel: PlayerViewModel,
    categoryId: Long
) {

    private val viewModel: PlayerViewModel = viewModel
    private val categoryId: Long = categoryId
    private val list: List<CombinedCategory> = list

    suspend operator fun invoke() {
        val cid = this.categoryId
        val lr = this.viewModel.liveSourceRepository

        when (this.kind) {
            0 -> {
                // Built by id but never read afterwards.
                val categoryMap = this.list.associateBy { it.category.id }
                val flows = ArrayList<Flow<Any?>>()
                // One flow is added per category, in list order, and the stored categoryId is
                // passed as the first argument for each of them.
                this.list.forEach { cat ->
                    flows.add(lr.categoryChannelsFlow(cid, cat, null) as Flow<Any?>)
                }
                // An empty list still emits exactly once: zero categories give
                // flowOf(emptyList()), which emits a single empty list and completes.
                val flow = if (flows.isEmpty()) {
                    flowOf(emptyList<Any?>())
                } else {
                    ChainedFlow(MergedFlows(flows.toList().toTypedArray(), 7), 12, this.viewModel)
                }
                sf.emitAll(flow)
            }
            else -> {
                val channelsFlow = lr.liveStreamsFlow(cid) as Flow<Any?>
                val flow = this.viewModel.contentRepository.filteredFlow(this.list, ContentType.LIVE) as Flow<Any?>
                // combine emits nothing until both flows have produced a value, then calls
                // CategoryLoadContinuation with the latest pair whenever either side updates.
                sf.emitAll(combine(channelsFlow, flow, CategoryLoadContinuation(this.viewModel, null, 4) as suspend (Any?, Any?) -> Any?))
            }
        }
    }
}
