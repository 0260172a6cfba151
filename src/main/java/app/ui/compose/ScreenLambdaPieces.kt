package app.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Button
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text

/**
 * The pieces that app/ui/compose/ScreenLambda3 restarts, written from it (each holder's member hands on here): each
 * returns the lambda's value, so the Java lambda calls it with its composer and changed flags.
 */

/** A header in its box (kind 0): [leading], then [title], [subtitle] and [detail] one under the other, then [trailing]. */
@Composable
internal fun HeaderTextColumn(
    title: String,
    subtitle: String?,
    detail: String?,
    leading: @Composable RowScope.() -> Unit,
    trailing: @Composable RowScope.() -> Unit,
    scope: BoxScope,
): Any {
    with(scope) {
        Row(Modifier.align(Alignment.CenterStart).fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
            leading()
            Column(Modifier.weight(1f)) {
                Text(title, style = MaterialTheme.typography.titleLarge)
                if (!subtitle.isNullOrBlank()) Text(subtitle, style = MaterialTheme.typography.bodyMedium)
                if (!detail.isNullOrBlank()) Text(detail, style = MaterialTheme.typography.bodySmall)
            }
            trailing()
        }
    }
    return Unit
}

/**
 * A titled list in its box (kind 1): [title], then each of [items] as a button labelled by [labels] (else by the item
 * itself) that hands the item to [onClick]; [state] scrolls it.
 */
@Composable
internal fun LabelledListColumn(state: LazyListState, items: List<*>, labels: Map<*, *>, title: String, onClick: (Any?) -> Any?, scope: BoxScope): Any {
    with(scope) {
        LazyColumn(Modifier.align(Alignment.TopStart).fillMaxWidth(), state = state, verticalArrangement = Arrangement.spacedBy(6.dp)) {
            item { Text(title, style = MaterialTheme.typography.titleMedium) }
            items(items) { entry ->
                Button(onClick = { onClick(entry) }, modifier = Modifier.fillMaxWidth()) { Text((labels[entry] ?: entry).toString()) }
            }
        }
    }
    return Unit
}

/**
 * Buttons, one per choice (kinds 5 to 8, 11, 12): each [labels] entry with its action; the first takes
 * [focusRequester] when one is given, and [selected] marks the chosen one.
 */
@Composable
internal fun ChoiceButtons(labels: List<Pair<String, () -> Unit>>, focusRequester: FocusRequester? = null, selected: String? = null, vertical: Boolean = false) {
    val content: @Composable () -> Unit = {
        labels.forEachIndexed { index, (label, action) ->
            val modifier = if (index == 0 && focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier
            Button(onClick = action, modifier = modifier) { Text(if (label == selected) "• $label" else label) }
        }
    }
    if (vertical) Column(verticalArrangement = Arrangement.spacedBy(6.dp)) { content() }
    else Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) { content() }
}

/**
 * A text field (kind 10) at [modifier]: [value], each change handed to [onValueChange] and kept in [text]; Done
 * ([onDone]) beside it, and the caller's [trailing] content after that.
 */
@Composable
internal fun GuideTextField(onValueChange: (String) -> Any?, value: String, trailing: @Composable RowScope.() -> Unit, onDone: () -> Any?, text: MutableState<Any?>, modifier: Modifier): Any {
    Row(modifier.padding(vertical = 4.dp), horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
        BasicTextField(value = text.value as? String ?: value, onValueChange = { text.value = it; onValueChange(it) }, modifier = Modifier.weight(1f), singleLine = true)
        Button(onClick = { onDone() }) { Text("Done") }
        trailing()
    }
    return Unit
}
