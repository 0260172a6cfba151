package app.fantasy.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import com.bririro.app.R

// The parts of CategoryRow: its "Show all" action, its items and its scroll behaviour.

/** The label of a category row's header action. */
@Composable
internal fun CategoryRowActionContent() {
    Text(
        text = stringResource(R.string.action_show_all),
        style = MaterialTheme.typography.labelLarge,
        modifier = Modifier.padding(horizontal = 14.dp, vertical = 6.dp),
    )
}

/** One lazy item per entry of [items], clickable when [onItemClick] is set and described by [itemTitle]. */
internal fun <T> LazyListScope.appListItems(
    items: List<T>,
    onItemClick: ((T) -> Unit)?,
    itemTitle: (T) -> String,
    itemContent: @Composable (T) -> Unit,
) {
    items(items.size) { index ->
        val item = items[index]
        val title = itemTitle(item)
        var modifier: Modifier = Modifier
        if (onItemClick != null) modifier = modifier.clickable { onItemClick(item) }
        if (title.isNotEmpty()) modifier = modifier.semantics { contentDescription = title }
        Box(modifier) { itemContent(item) }
    }
}

/**
 * [suppressParentVerticalScroll] for a horizontal row (its [state] and [itemCount] as CategoryRow
 * passes them): focus moving along the row never scrolls the page up or down.
 */
@Suppress("UNUSED_PARAMETER")
fun Modifier.suppressParentVerticalScroll(state: LazyListState, itemCount: Int): Modifier =
    suppressParentVerticalScroll()
