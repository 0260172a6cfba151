package app.components

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.selected

/**
 * A search chip's semantics (the given SearchQueryItem's, kind 2): [description] read out for the chip of [item],
 * selected while [item] is [filter] (case aside). [query] is the field's text the chip was shown for.
 */
class QuerySemanticsLambda(
    private val description: String,
    private val item: String,
    private val filter: String,
    private val query: String,
    private val kind: Int,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = description
        receiver.selected = item.equals(filter, ignoreCase = true)
    }
}
