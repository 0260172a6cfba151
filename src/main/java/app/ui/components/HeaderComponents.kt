package app.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Text

/** One header cell of a list's header row (ComposableActionLambda, kind 2): [text], at most [maxLines] lines. */
@Composable
fun headerCellUpdate(text: String, modifier: Modifier = Modifier, maxLines: Int = 1) {
    Text(text, modifier = modifier.padding(horizontal = 8.dp), maxLines = maxLines)
}
