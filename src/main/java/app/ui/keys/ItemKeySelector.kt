package app.ui.keys

import com.bririro.domain.model.Category
import com.bririro.domain.model.Channel

/**
 * A lazy list's item key (LazyListContent's rail and row contents): a channel's or category's id, else the item
 * itself. [kind] is the number the merged key lambdas carried; every kind keys an item the same way.
 */
class ItemKeySelector(val kind: Int) : (Any?) -> Any {
    override fun invoke(item: Any?): Any = when (item) {
        is Channel -> item.id
        is Category -> item.id
        else -> item ?: kind
    }
}
