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
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.input.key.type
import androidx.tv.material3.Button
import androidx.tv.material3.Text
import com.bririro.domain.model.Category
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.playback.PlayerCallbacks
import com.bririro.domain.model.Channel
import com.bririro.domain.model.Program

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
    val longPressed = remember { mutableStateOf(false) }
    Button(
        onClick = { if (longPressed.value) longPressed.value = false else onClick() },
        modifier = Modifier
            .fillMaxWidth()
            .focusRequester(focusRequester)
            .onFocusChanged { if (it.isFocused) { onFocused(); onSelect() } }
            .onPreviewKeyEvent {
                when {
                    it.type == KeyEventType.KeyUp && it.key == Key.Menu -> { onMenu(); true }
                    it.type == KeyEventType.KeyDown && it.key == Key.DirectionCenter && it.nativeKeyEvent.isLongPress -> { longPressed.value = true; onLongClick(); true }
                    it.type == KeyEventType.KeyDown && it.key == Key.DirectionCenter && it.nativeKeyEvent.repeatCount == 0 -> { longPressed.value = false; false }
                    else -> false
                }
            },
    ) {
        val marks = (if (isActive) "• " else "") + (if (isSelected) "✓ " else "") + (if (isPinned) "Pinned · " else "")
        Text(marks + category.name)
    }
}

/**
 * The home's live preview pane (LivePreviewPaneContent restarts it): the previewed [channel] (else the
 * [focusedChannel]) with its number, [currentProgram], loading or [errorMessage] and [statusText]; OK runs [onClick].
 */
@Composable
fun LivePreviewPane(
    channel: Channel?,
    playerCallbacks: PlayerCallbacks?,
    isLoading: Boolean,
    errorMessage: String?,
    modifier: Modifier = Modifier,
    focusedChannel: Channel? = null,
    currentProgram: Program? = null,
    statusText: String? = null,
    focusRequester: FocusRequester = FocusRequester(),
    onClick: () -> Unit = {},
    position: Int = 0,
) {
    val shown = channel ?: focusedChannel
    Button(onClick = onClick, modifier = modifier.focusRequester(focusRequester)) {
        Column {
            Text(if (shown == null) "No preview" else (if (position > 0) "$position · " else "") + shown.name)
            currentProgram?.let { Text(it.title) }
            when {
                errorMessage != null -> Text(errorMessage)
                isLoading -> Text("Loading…")
                statusText != null -> Text(statusText)
            }
        }
    }
}

/** A channel's preview card, as the previews' content lambdas (ChannelProgramLambda) show it; [expanded] adds the programme's text. */
@Composable
private fun ChannelPreviewCard(channel: Channel?, label: String?, position: Int, highlighted: Boolean, program: Program?, programText: String?, expanded: Boolean) {
    Column(Modifier.padding(8.dp)) {
        Text((if (highlighted) "• " else "") + (if (position > 0) "$position · " else "") + (channel?.name ?: label.orEmpty()))
        if (label != null && channel != null) Text(label)
        program?.let { Text(it.title) }
        if (expanded) (programText ?: program?.description)?.let { Text(it) }
    }
}

/** The normal channel preview in a Box, in the compiled form its content lambda (ChannelProgramLambda, kind 0) calls. */
@Suppress("UNCHECKED_CAST")
fun previewContent(channel: Channel?, currentChannel: Channel?, playerCallbacks: PlayerCallbacks?, label: String?, position: Int, highlighted: Boolean, expandedState: MutableState<*>, focusState: MutableState<*>, program: Program?, programText: String?, scope: BoxScope, composer: Composer, changed: Int): Any {
    val body: @Composable () -> Unit = {
        ChannelPreviewCard(channel ?: currentChannel, label, position, highlighted || focusState.value == true, program, programText, expandedState.value == true)
    }
    (body as Function2<Composer, Int, Unit>).invoke(composer, changed)
    return Unit
}

/** The expanded channel preview (ChannelProgramLambda's other kind): the programme's text shown. */
@Suppress("UNCHECKED_CAST")
fun expandedPreviewContent(channel: Channel?, currentChannel: Channel?, playerCallbacks: PlayerCallbacks?, label: String?, position: Int, highlighted: Boolean, expandedState: MutableState<*>, focusState: MutableState<*>, program: Program?, programText: String?, scope: BoxScope, composer: Composer, changed: Int): Any {
    val body: @Composable () -> Unit = {
        ChannelPreviewCard(channel ?: currentChannel, label, position, highlighted || focusState.value == true, program, programText, true)
    }
    (body as Function2<Composer, Int, Unit>).invoke(composer, changed)
    return Unit
}

/** A small button that opens the split (multi-view) screen with [value] panes (ComposableActionLambda, kind 0). */
@Composable
fun CompactSplitLauncherButton(value: Int, onClick: () -> Unit, modifier: Modifier = Modifier) {
    Button(onClick = onClick, modifier = modifier) { Text("Split · $value") }
}

/** A plain swatch of [color] (ComposableCallbackLambda, kind 0). */
@Composable
@JvmName("ColorSwatch")
fun ColorSwatch(color: Color, modifier: Modifier = Modifier) {
    androidx.compose.foundation.layout.Box(modifier.size(16.dp).background(color))
}
