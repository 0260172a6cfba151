package app.fantasy.ui

import com.bririro.app.ui.screens.multiview.dynamic.DynamicMultiViewViewModel
import com.bririro.domain.model.Category
import com.bririro.domain.model.Channel

/**
 * A click of the dynamic multiview's picker, by [kind]: 5 shows [item]'s channels (a category,
 * CategoryTileContent), 6 adds [item] as a tile (a channel, ChannelTileContent).
 */
class ViewModelLambda(
    private val viewModel: DynamicMultiViewViewModel,
    private val kind: Int,
    private val item: Any?,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            5 -> viewModel.selectPickerCategory(item as Category)
            else -> viewModel.addTile(item as Channel)
        }
    }
}
