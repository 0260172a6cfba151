@file:JvmName("GuideControls")

package app.guide

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.tv.material3.MaterialTheme
import app.ui.theme.AppColors
import androidx.tv.material3.Button
import androidx.tv.material3.Text
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** The guide's favourites-only toggle; marked while only favourite channels show ([enabled]). */
@Composable
fun GuideFavoritesRow(enabled: Boolean, onClick: () -> Unit) {
    Button(onClick = onClick) { Text(if (enabled) "• Favorites" else "Favorites") }
}

/** Opens the guide's view options (its row density and channel modes); [enabled] while they can open. */
@Composable
fun GuideViewOptionsRow(enabled: Boolean, onClick: () -> Unit) {
    Button(onClick = onClick, enabled = enabled) { Text("View options") }
}

/**
 * The guide's search field: [query] edited through [onQueryChange], [placeholder] while empty, [onSubmit] on the
 * keyboard's search key; Clear ([onClear]) shows while there is a query. Outlined while [focused].
 */
@Composable
fun GuideSearchField(
    query: String,
    onQueryChange: (String) -> Unit,
    placeholder: String,
    modifier: Modifier = Modifier,
    focusRequester: FocusRequester = FocusRequester(),
    focused: Boolean = false,
    maxLines: Int = 1,
    onSubmit: (String) -> Unit = {},
    onClear: () -> Unit = {},
) {
    Box(
        modifier = modifier
            .background(AppColors.Graphite, RoundedCornerShape(10.dp))
            .border(1.dp, if (focused) AppColors.amber else AppColors.Slate, RoundedCornerShape(10.dp))
            .padding(horizontal = 14.dp, vertical = 10.dp),
        contentAlignment = Alignment.CenterStart,
    ) {
        if (query.isEmpty()) Text(placeholder, color = AppColors.Mist)
        BasicTextField(
            value = query,
            onValueChange = onQueryChange,
            modifier = Modifier.focusRequester(focusRequester),
            textStyle = MaterialTheme.typography.bodyLarge.copy(color = AppColors.TextSecondary),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = { onSubmit(query) }),
            singleLine = maxLines == 1,
            maxLines = maxLines,
            cursorBrush = SolidColor(AppColors.amber),
        )
    }
    if (query.isNotEmpty()) Button(onClick = onClear) { Text("Clear") }
}

/** Scrolls the requester's element into view after [delayMs] (the soft keyboard has had time to appear). */
fun bringIntoViewDelayed(scope: CoroutineScope, requester: BringIntoViewRequester, delayMs: Long) {
    scope.launch {
        delay(delayMs)
        requester.bringIntoView()
    }
}

/** Asks for focus on [requester] (a FocusRequester) after [delayMs], once the element it names has been laid out. */
internal fun scheduleFocusRetry(scope: CoroutineScope, requester: Any?, delayMs: Long) {
    scope.launch {
        delay(delayMs)
        (requester as FocusRequester).requestFocus()
    }
}

/**
 * The guide's day picker: today and the six days after it, each a chip ([app.ui.settings.guideFlowSection]) that
 * gives its day's start (local midnight) to [onSelectDay]; the one of [selectedDayStart] is marked. Inert unless
 * [enabled].
 */
@Composable
fun GuideDayRow(
    selectedDayStart: Long,
    onSelectDay: (Long) -> Unit,
    contentPadding: androidx.compose.foundation.layout.PaddingValues = androidx.compose.foundation.layout.PaddingValues(0.dp),
    enabled: Boolean = true,
) {
    val today = androidx.compose.runtime.produceState(dayStartOf(System.currentTimeMillis())) {
        while (true) {
            val next = java.util.Calendar.getInstance().apply {
                timeInMillis = value
                add(java.util.Calendar.DAY_OF_MONTH, 1)
            }.timeInMillis
            delay(next - System.currentTimeMillis())
            value = dayStartOf(System.currentTimeMillis())
        }
    }
    val days = androidx.compose.runtime.remember(today.value) {
        val day = java.util.Calendar.getInstance().apply {
            set(java.util.Calendar.HOUR_OF_DAY, 0); set(java.util.Calendar.MINUTE, 0)
            set(java.util.Calendar.SECOND, 0); set(java.util.Calendar.MILLISECOND, 0)
        }
        (0 until 7).map { offset -> day.timeInMillis.also { if (offset < 6) day.add(java.util.Calendar.DAY_OF_MONTH, 1) } }
    }
    val format = androidx.compose.runtime.remember { java.text.SimpleDateFormat("EEE d", java.util.Locale.getDefault()) }
    androidx.compose.foundation.layout.Row(
        modifier = Modifier.padding(contentPadding),
        horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(8.dp),
    ) {
        days.forEachIndexed { index, dayStart ->
            val label = if (index == 0) "Today" else format.format(java.util.Date(dayStart))
            app.ui.settings.guideFlowSection(label, dayStart, dayStart == selectedDayStart) { if (enabled) onSelectDay(dayStart) }
        }
    }
}

/** The start (local midnight) of the day that holds [time]: the guide's day picker's days. */
fun dayStartOf(time: Long): Long = java.util.Calendar.getInstance().apply {
    timeInMillis = time
    set(java.util.Calendar.HOUR_OF_DAY, 0); set(java.util.Calendar.MINUTE, 0)
    set(java.util.Calendar.SECOND, 0); set(java.util.Calendar.MILLISECOND, 0)
}.timeInMillis

/**
 * The guide's time controls (the given GuideTimeControlsContent restarts it; the options' column, [CompactGuideDialogs]
 * guideContentScreen, draws it first): Back ([onBack]), the window half an hour earlier ([onEarlier]), Now ([onNow]),
 * half an hour later ([onLater]); [action5] to [action11] are the row's further places, which no file names: one
 * that is given draws as "5" ... "11"; the guide gives none. [focusRequester] sits on the first button; inert
 * unless [enabled].
 */
@Composable
fun GuideTimeControlsRow(
    onBack: (() -> Unit)?,
    onEarlier: (() -> Unit)?,
    onNow: (() -> Unit)?,
    onLater: (() -> Unit)?,
    action5: (() -> Unit)?,
    action6: (() -> Unit)?,
    action7: (() -> Unit)?,
    action8: (() -> Unit)?,
    action9: (() -> Unit)?,
    action10: (() -> Unit)?,
    action11: (() -> Unit)?,
    focusRequester: FocusRequester,
    contentPadding: androidx.compose.foundation.layout.PaddingValues = androidx.compose.foundation.layout.PaddingValues(0.dp),
    enabled: Boolean = true,
) {
    val actions = listOf(
        "Back" to onBack, "\u25C0 30 min" to onEarlier, "Now" to onNow, "30 min \u25B6" to onLater,
        "5" to action5, "6" to action6, "7" to action7, "8" to action8, "9" to action9, "10" to action10, "11" to action11,
    ).filter { it.second != null }
    androidx.compose.foundation.layout.Row(
        modifier = Modifier.padding(contentPadding),
        horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(8.dp),
    ) {
        actions.forEachIndexed { index, (label, action) ->
            Button(
                onClick = { action?.invoke() },
                enabled = enabled,
                modifier = if (index == 0) Modifier.focusRequester(focusRequester) else Modifier,
            ) { Text(label) }
        }
    }
}
