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
