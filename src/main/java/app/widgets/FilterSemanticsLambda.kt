package app.widgets

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.selected
import app.search.ChannelFilter

/**
 * A search tab chip's semantics (the given SearchTypeItem's, kind 1): selected while [filter] is the [selected]
 * tab. [query] is the field's text the chip was shown for.
 */
class FilterSemanticsLambda(
    private val filter: ChannelFilter,
    private val selected: ChannelFilter,
    private val query: String,
    private val kind: Int,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.selected = filter == selected
    }
}
