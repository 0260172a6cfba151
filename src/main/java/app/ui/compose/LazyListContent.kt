package app.ui.compose

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.ui.keys.ItemKeySelector
import app.ui.lists.KeyedRowItem
import app.ui.rows.RowItem
import com.bririro.domain.model.Category
import com.bririro.domain.model.Channel

// ── Lazy list contents and item keys; `variant` picks which one ────
// 0: category rail panel content, 1 and 2: lazy row contents,
// 3: channel id for an index, otherwise: category id for an index
private class LazyListContent(
    private val variant: Int,
    private val items: List<Any?>,
) : (Any?) -> Any? {

    /**
     * For variants 0 to 2 the argument must be a LazyListScope; for variant 3 and above it must be
     * an Int index into items, otherwise the cast throws.
     */
    override operator fun invoke(arg: Any?): Any? = when (variant) {
        0 -> (arg as LazyListScope).items(items, key = ItemKeySelector(8)) { item ->
            CategoryRailItem(item)
        }
        1 -> (arg as LazyListScope).items(items, key = ItemKeySelector(24)) { item ->
            KeyedRowItem(item)
        }
        // No key selector here, so items are keyed by position.
        2 -> (arg as LazyListScope).items(items) { item ->
            RowItem(item)
        }
        3 -> (items[arg as Int] as Channel).id
        else -> (items[arg as Int] as Category).id
    }
}
