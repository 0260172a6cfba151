@file:JvmName("CacheEntry")

package app.home.flow

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.tv.material3.Button
import androidx.tv.material3.Text
import com.bririro.domain.model.Category

/**
 * One entry of the home's category list (CategoryItemLambda restarts it): "•" marks the category
 * whose channels show ([isActive]), "✓" one picked in selection mode ([isSelected]), and a pinned
 * one says so. OK runs [onClick]; a long press of OK [onLongClick], Menu [onMenu], and focus
 * [onFocused] then [onSelect].
 */
@Composable
fun CategoryItem(
    category: Category,
    isActive: Boolean,
    isSelected: Boolean,
    isPinned: Boolean,
    focusRequester: FocusRequester,
    onClick: () -> Unit,
    onLongClick: () -> Unit = {},
    onFocused: () -> Unit = {},
    onSelect: () -> Unit = {},
    onMenu: () -> Unit = {},
) {
    Button(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .focusRequester(focusRequester)
            .onFocusChanged { if (it.isFocused) { onFocused(); onSelect() } }
            .onKeyEvent {
                when {
                    it.type == KeyEventType.KeyUp && it.key == Key.Menu -> { onMenu(); true }
                    it.type == KeyEventType.KeyDown && it.key == Key.DirectionCenter && it.nativeKeyEvent.isLongPress -> { onLongClick(); true }
                    else -> false
                }
            },
    ) {
        val marks = (if (isActive) "• " else "") + (if (isSelected) "✓ " else "") + (if (isPinned) "Pinned · " else "")
        Text(marks + category.name)
    }
}
