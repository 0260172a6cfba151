/*
 * Packs three one-argument callbacks for guide text fields and list items into one class and picks
 * behaviour by kind. The seven private fields are reused per kind. For the focus kinds they hold a
 * keyboard controller, a focus flag, a coroutine scope, a scheduled callback and a remembered
 * flag. For the layout kind they hold the text-field state, window info, current value, offset
 * mapping and selection manager, so each branch casts them back. The file-level suppression lets
 * the code reach Compose's internal text-field APIs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.guide

import androidx.compose.foundation.text.HandleState
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.TextFieldDelegate
import androidx.compose.foundation.text.notifyFocusedRect
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.foundation.text.selection.isSelectionHandleInVisibleBound
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.platform.WindowInfo
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import app.components.scheduleBringIntoView
import kotlinx.coroutines.CoroutineScope

// Kinds 0 and 1 react to focus changes; kind 2 tracks the text field's layout position.
internal class EpgFocusCallback private constructor(
    private val kind: Int,
    private val enabled: Boolean,
    private val anchor: Any?,
    private val focusState: Any?,
    private val scope: Any?,
    private val callback: Any?,
    private val rememberedState: Any?
) : (Any?) -> Unit {

    /**
     * Builds kind 2. Arguments map as state to anchor, windowInfo to focusState, value to scope,
     * offsetMapping to callback and manager to rememberedState.
     */
    constructor(
        state: LegacyTextFieldState,
        enabled: Boolean,
        windowInfo: WindowInfo,
        manager: TextFieldSelectionManager,
        value: TextFieldValue,
        offsetMapping: OffsetMapping
    ) : this(2, enabled, state, windowInfo, value, offsetMapping, manager)

    /**
     * Kind should be 0 or 1; any other value sends invoke to the layout branch, whose casts expect
     * kind-2 objects.
     */
    constructor(
        enabled: Boolean,
        keyboardController: SoftwareKeyboardController?,
        focusedState: MutableState<Boolean>,
        scope: CoroutineScope,
        callback: Any?,
        rememberedState: MutableState<Boolean>,
        kind: Int
    ) : this(kind, enabled, keyboardController, focusedState, scope, callback, rememberedState)

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val requestFilterFocusedState = focusState as MutableState<Boolean>
                // Gaining focus raises the flag and schedules a focus retry with the stored
                // callback. Losing focus lowers it and hides the keyboard, if there is a
                // controller.
                if ((value as FocusState).isFocused) {
                    requestFilterFocusedState.value = true
                    scheduleFocusRetry(scope as CoroutineScope, callback, 120L)
                } else {
                    requestFilterFocusedState.value = false
                    // The remembered flag is cleared only when enabled; the request flag above is
                    // cleared either way.
                    if (enabled) {
                        @Suppress("UNCHECKED_CAST")
                        val onFilterFocusedState = rememberedState as MutableState<Boolean>
                        onFilterFocusedState.value = false
                    }
                    val keyboardController = anchor as SoftwareKeyboardController?
                    keyboardController?.hide()
                }
            }
            1 -> {
                val itemFocusState = value as FocusState
                @Suppress("UNCHECKED_CAST")
                val requestFirstItemFocusedState = focusState as MutableState<Boolean>
                // The flag mirrors focus directly, and on focus this kind schedules
                // scheduleBringIntoView instead of a focus retry.
                requestFirstItemFocusedState.value = itemFocusState.isFocused
                if (itemFocusState.isFocused) {
                    scheduleBringIntoView(scope as CoroutineScope, callback, 120L)
                } else {
                    if (enabled) {
                        @Suppress("UNCHECKED_CAST")
                        val onFirstItemFocusedState = rememberedState as MutableState<Boolean>
                        onFirstItemFocusedState.value = false
                    }
                    val keyboardController = anchor as SoftwareKeyboardController?
                    keyboardController?.hide()
                }
            }
            else -> {
                val coordinates = value as LayoutCoordinates
                val state = anchor as LegacyTextFieldState
                // Coordinates are stored on every layout pass, even when disabled; only the
                // selection, toolbar and IME updates below depend on enabled.
                state.layoutCoordinates = coordinates
                state.layoutResult?.innerTextFieldCoordinates = coordinates
                if (enabled) {
                    val manager = rememberedState as TextFieldSelectionManager
                    val textFieldValue = scope as TextFieldValue
                    // With a selection, the toolbar shows only if the state asks for it and the
                    // window has focus, and each handle shows only while it lies within the
                    // visible bounds.
                    if (state.handleState == HandleState.Selection) {
                        if (state.showFloatingToolbar && (focusState as WindowInfo).isWindowFocused) {
                            manager.showSelectionToolbar()
                        } else {
                            manager.hideSelectionToolbar()
                        }
                        state.showSelectionHandleStart = manager.isSelectionHandleInVisibleBound(true)
                        state.showSelectionHandleEnd = manager.isSelectionHandleInVisibleBound(false)
                        // The cursor handle shows only for a collapsed selection: true for 3..3,
                        // false for 3..7.
                        state.showCursorHandle = textFieldValue.selection.collapsed
                    } else if (state.handleState == HandleState.Cursor) {
                        // In cursor mode the single handle's visibility reuses the start-handle
                        // bound check.
                        state.showCursorHandle = manager.isSelectionHandleInVisibleBound(true)
                    }
                    val offsetMapping = callback as OffsetMapping
                    notifyFocusedRect(state, textFieldValue, offsetMapping)
                    state.layoutResult?.let { layoutResult ->
                        state.inputSession?.let { inputSession ->
                            if (state.hasFocus) {
                                // The new text layout reaches the input session only when a layout
                                // result and a session both exist and the field has focus.
                                TextFieldDelegate.updateTextLayoutResult(
                                    inputSession,
                                    textFieldValue,
                                    offsetMapping,
                                    layoutResult
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
