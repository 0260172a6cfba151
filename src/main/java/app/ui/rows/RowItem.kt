package app.ui.rows

import androidx.compose.runtime.Composable
import app.ui.compose.ListItemLabel

/** One item of a lazy row keyed by position (LazyListContent, variant 2): its name. */
@Composable
fun RowItem(item: Any?) {
    ListItemLabel(item)
}
