package app.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Button
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text

/**
 * The screens' content lambdas that app/pin/ScreenContentLambda restarts (written from it): each a @Composable that
 * returns the lambda's value, so the Java lambda calls it with its composer and changed flags.
 */

/**
 * A message in the middle of its box (ScreenContentLambda, branch 1): [title], [subtitle], [detail] and [hint], the
 * [items] one a line, and a button labelled [actionLabel] that runs [onAction].
 */
@Composable
fun contentLayout(
    title: String,
    subtitle: String?,
    detail: String?,
    hint: String?,
    items: List<*>,
    onAction: () -> Unit,
    actionLabel: String,
    scope: BoxScope,
): Any {
    with(scope) {
        Column(Modifier.align(Alignment.Center).padding(24.dp), verticalArrangement = Arrangement.spacedBy(8.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(title, style = MaterialTheme.typography.headlineSmall)
            listOf(subtitle, detail, hint).filterNot { it.isNullOrBlank() }.forEach { Text(it!!, style = MaterialTheme.typography.bodyMedium) }
            items.forEach { Text(it.toString(), style = MaterialTheme.typography.bodySmall) }
            Button(onClick = onAction) { Text(actionLabel) }
        }
    }
    return Unit
}

/**
 * A library screen's header (the movies' and series' content lambdas): a search field that [focusRequester] focuses,
 * bound to [query] (each change also goes to [onQuery]), the item count of [count] when known, and the Filter and
 * Sort buttons that open their choices ([filterOpen], [sortOpen]).
 */
@Composable
internal fun LibraryHeaderContent(
    onQuery: (String) -> Unit,
    focusRequester: FocusRequester,
    count: Int?,
    query: MutableState<Any?>,
    filterOpen: MutableState<Any?>,
    sortOpen: MutableState<Any?>,
    scope: ColumnScope,
): Any {
    with(scope) {
        Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
            BasicTextField(
                value = query.value as? String ?: "",
                onValueChange = { text -> query.value = text; onQuery(text) },
                modifier = Modifier.weight(1f).focusRequester(focusRequester),
                singleLine = true,
            )
            if (count != null) Text("$count", style = MaterialTheme.typography.bodySmall)
            Button(onClick = { filterOpen.value = !(filterOpen.value as? Boolean ?: false) }) { Text("Filter") }
            Button(onClick = { sortOpen.value = !(sortOpen.value as? Boolean ?: false) }) { Text("Sort") }
        }
    }
    return Unit
}

/**
 * The search screen's field item (SearchScreenKt.searchScreenContent): [query] in a field that [focusRequester]
 * focuses, each change handed to [onQuery]; under it the result counts of [channels], [movies] and [series] once
 * [searched] holds true.
 */
@Composable
internal fun SearchFieldItem(
    onQuery: (String) -> Unit,
    focusRequester: FocusRequester,
    query: String,
    searched: State<*>,
    channels: State<*>,
    movies: State<*>,
    series: State<*>,
): Any {
    Column(Modifier.fillMaxWidth().padding(vertical = 8.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        BasicTextField(value = query, onValueChange = onQuery, modifier = Modifier.fillMaxWidth().focusRequester(focusRequester), singleLine = true)
        if (searched.value == true) {
            val counts = listOf("Channels" to channels.value, "Movies" to movies.value, "Series" to series.value)
                .joinToString("  ·  ") { (label, found) -> "$label ${(found as? Collection<*>)?.size ?: 0}" }
            Text(counts, style = MaterialTheme.typography.bodySmall)
        }
    }
    return Unit
}
