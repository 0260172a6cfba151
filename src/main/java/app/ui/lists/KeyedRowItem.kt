package app.ui.lists

import androidx.compose.runtime.Composable
import app.ui.compose.ListItemLabel

/** One keyed item of a lazy row (LazyListContent, variant 1): its name. */
@Composable
fun KeyedRowItem(item: Any?) {
    ListItemLabel(item)
}
