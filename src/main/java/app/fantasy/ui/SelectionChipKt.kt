/*
 * Draws a search box whose outer Box takes focus and clicks, with a text field inside that stays
 * read-only on TV until editing starts. Clicks on the box or the clear icon call onSearchExpanded.
 * On other devices it focuses the text field and shows the keyboard at once. On TV it sets a
 * pending flag, and a LaunchedEffect then moves focus. The caller's value decides the text, while
 * a local TextFieldValue keeps the caret and selection. launchScroll runs each bring-into-view
 * call in a coroutine.
 */
@file:JvmName("SelectionChipKt")

package app.fantasy.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.compose.focus.mouseClickable
import app.device.rememberIsTelevisionDevice
import app.ui.theme.AppColors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
@JvmName("SearchInput_E4L9jrI")
fun SearchInput(
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: String,
    modifier: Modifier = Modifier,
    focusRequester: FocusRequester = remember { FocusRequester() },
    imeAction: ImeAction = ImeAction.Search,
    onSearch: () -> Unit = {},
    enabled: Boolean = true,
) {
    val isTelevision = rememberIsTelevisionDevice()
    // Focus of the outer Box. The inner text field's focus is tracked apart in isTextFieldFocused,
    // and highlighted is true while either one holds focus and the box is enabled.
    var isFocused by remember { mutableStateOf(false) }
    var isTextFieldFocused by remember { mutableStateOf(false) }
    // On TV the text field stays read-only until editing is started explicitly.
    val isEditing = remember(isTelevision) { mutableStateOf(!isTelevision) }
    // Set only by onSearchExpanded on TV and cleared by the effect below, so one expand request
    // gives one focus move.
    val focusPending = remember { mutableStateOf(false) }
    // Starts with the caret after the last character, e.g. value "abc" gives TextRange(3).
    var textFieldValue by remember { mutableStateOf(TextFieldValue(value, TextRange(value.length))) }
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    // Focus target for the inner text field. The focusRequester parameter targets the outer Box.
    val textFocusRequester = remember { FocusRequester() }
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    val scope = rememberCoroutineScope()
    val highlighted = enabled && (isFocused || isTextFieldFocused)

    // Resyncs only when the caller's text differs. When the caller echoes back the text just
    // typed, nothing is replaced, so the user's caret and selection stay as they are.
    LaunchedEffect(value) {
        if (textFieldValue.text != value) {
            textFieldValue = TextFieldValue(value, TextRange(value.length))
        }
    }
    // Runs after a composition in which both flags are true, so on TV the text field is focused
    // only once it is no longer read-only. Clearing focusPending first means the restart this
    // causes finds the condition false.
    LaunchedEffect(isEditing.value, focusPending.value) {
        if (isTelevision && isEditing.value && focusPending.value) {
            focusPending.value = false
            textFocusRequester.requestFocus()
            keyboardController?.show()
            launchScroll(scope, bringIntoViewRequester, 0L)
        }
    }

    val borderColor = if (highlighted) AppColors.FocusedBorder else AppColors.TextMuted.copy(alpha = 0.5f)
    val backgroundColor = if (highlighted) AppColors.FocusedSurface else AppColors.Surface
    // Border width in dp: 2 when highlighted, 1 otherwise.
    val borderWidth = if (highlighted) 2 else 1
    val textColor = AppColors.TextPrimary
    // With blank text the Search icon is tinted Accent when highlighted and TextMuted otherwise.
    // With text present the Close icon uses the text colour.
    val iconTint = if (value.isBlank()) {
        if (highlighted) AppColors.Accent else AppColors.TextMuted
    } else {
        textColor
    }

    // The outer Box is the focus and click target. canFocus follows enabled, and both the mouse
    // and the regular click handlers run the same expand call.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(40.dp)
            .focusRequester(focusRequester)
            .bringIntoViewRequester(bringIntoViewRequester)
            .background(backgroundColor, RoundedCornerShape(8.dp))
            .border(borderWidth.dp, borderColor, RoundedCornerShape(8.dp))
            .semantics(mergeDescendants = true) { contentDescription = value.ifEmpty { placeholder } }
            .onFocusChanged { isFocused = enabled && it.isFocused }
            .focusProperties { canFocus = enabled }
            .mouseClickable(enabled, focusRequester) {
                onSearchExpanded(enabled, isTelevision, textFocusRequester, keyboardController, isEditing, scope, bringIntoViewRequester, focusPending)
            }
            .clickable(enabled = enabled) {
                onSearchExpanded(enabled, isTelevision, textFocusRequester, keyboardController, isEditing, scope, bringIntoViewRequester, focusPending)
            }
            .focusable(enabled)
            .padding(horizontal = 12.dp),
        contentAlignment = Alignment.CenterStart,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(Modifier.weight(1f)) {
                // The placeholder sits under the text field in the same Box and is hidden once the
                // field is highlighted, so an empty focused field shows only the cursor.
                if (value.isEmpty() && !highlighted) {
                    Text(placeholder, color = AppColors.TextMuted, style = MaterialTheme.typography.bodyLarge)
                }
                // Every change is kept locally so selection and caret moves survive. The caller
                // hears about a change only when the text itself differs from value, so a
                // caret-only move does not call onValueChange.
                BasicTextField(
                    value = textFieldValue,
                    onValueChange = { newValue ->
                        textFieldValue = newValue
                        if (newValue.text != value) {
                            onValueChange(newValue.text)
                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .focusRequester(textFocusRequester)
                        .focusProperties { canFocus = enabled && (!isTelevision || isEditing.value) }
                        .onFocusChanged { state ->
                            isTextFieldFocused = enabled && state.isFocused
                            // Gaining focus scrolls the box into view. Losing it on TV leaves edit
                            // mode and hides the keyboard, so the next focus lands on a read-only
                            // field again.
                            if (state.isFocused) {
                                launchScroll(scope, bringIntoViewRequester, 0L)
                            } else if (isTelevision) {
                                isEditing.value = false
                                keyboardController?.hide()
                            }
                        }
                        .onPreviewKeyEvent { event ->
                            if (isTelevision && isEditing.value && event.type == KeyEventType.KeyUp && event.key == Key.Back) {
                                // On TV, releasing Back while editing leaves edit mode and
                                // collapses the selection to the end of the text, e.g. "abc" gives
                                // TextRange(3).
                                isEditing.value = false
                                textFieldValue = textFieldValue.copy(selection = TextRange(textFieldValue.text.length))
                            }
                            // Returning false leaves the key event unconsumed, so Back still
                            // reaches the other handlers after edit mode ends.
                            false
                        },
                    enabled = enabled,
                    readOnly = isTelevision && !isEditing.value,
                    textStyle = MaterialTheme.typography.bodyLarge.copy(color = textColor),
                    keyboardOptions = KeyboardOptions(imeAction = imeAction),
                    keyboardActions = KeyboardActions(onSearch = {
                        keyboardController?.hide()
                        focusManager.clearFocus()
                        isEditing.value = false
                        focusRequester.requestFocus()
                        onSearch()
                    }),
                    singleLine = true,
                    cursorBrush = SolidColor(AppColors.Accent),
                )
            }
            // The icon is Search while the text is blank and Close otherwise. It is clickable only
            // in the Close state, so it clears the text but never starts a search.
            Icon(
                imageVector = if (value.isBlank()) Icons.Default.Search else Icons.Default.Close,
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 6.dp)
                    .clickable(enabled = enabled && !value.isBlank()) {
                        // Clearing tells the caller first, then resets the local value to empty
                        // with the caret at 0, and then re-enters editing so the user can type
                        // again at once.
                        onValueChange("")
                        textFieldValue = TextFieldValue("")
                        onSearchExpanded(enabled, isTelevision, textFocusRequester, keyboardController, isEditing, scope, bringIntoViewRequester, focusPending)
                    },
                tint = iconTint,
            )
        }
    }
}

/**
 * Starts editing from a click. On other devices it focuses the text field directly. On TV it only
 * sets isEditing and focusPending, and the LaunchedEffect in SearchInput moves the focus after
 * recomposition.
 */
fun onSearchExpanded(
    enabled: Boolean,
    isTelevision: Boolean,
    focusRequester: FocusRequester,
    keyboardController: SoftwareKeyboardController?,
    isEditing: MutableState<Boolean>,
    scope: CoroutineScope,
    bringIntoViewRequester: BringIntoViewRequester,
    focusPending: MutableState<Boolean>,
) {
    // A disabled box ignores clicks: no edit mode, no focus, no scroll.
    if (!enabled) {
        return
    }
    if (!isTelevision) {
        isEditing.value = true
        focusRequester.requestFocus()
        keyboardController?.show()
        // Scrolls twice, at once and again after 180 ms, so the box is brought into view again
        // after the layout has changed, for example once the keyboard is showing.
        launchScroll(scope, bringIntoViewRequester, 0L)
        launchScroll(scope, bringIntoViewRequester, 180L)
    } else {
        isEditing.value = true
        focusPending.value = true
        // On TV only the first scroll runs here. The effect adds another once focus actually
        // moves.
        launchScroll(scope, bringIntoViewRequester, 0L)
    }
}

/** Brings the field into view after [delayMs]. */
fun launchScroll(scope: CoroutineScope, bringIntoViewRequester: BringIntoViewRequester, delayMs: Long) {
    // bringIntoView suspends, so it needs a coroutine. The call returns at once and the scroll
    // happens later in scope.
    scope.launch {
        delay(delayMs)
        bringIntoViewRequester.bringIntoView()
    }
}

/**
 * Brings the focused field into view once [delayMs] has passed (the layout settled, e.g. the keyboard open): FocusChangeHandler's
 * and ClearSearchCoroutine's step.
 */
@JvmName("launchDelayed")
fun bringIntoViewAfterDelay(scope: kotlinx.coroutines.CoroutineScope, requester: androidx.compose.foundation.relocation.BringIntoViewRequester, delayMs: Long) {
    scope.launch {
        // Same steps as launchScroll: wait delayMs, then bring the requester's target into view
        // inside the launched coroutine.
        kotlinx.coroutines.delay(delayMs)
        requester.bringIntoView()
    }
}
