@file:JvmName("GuideFlowComposables")
@file:JvmMultifileClass

package app.ui.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import app.ui.provider.activateInput
import app.ui.theme.AppColors
import com.bririro.domain.model.ActiveLiveSource
import com.bririro.domain.model.CombinedM3uProfile
import kotlinx.coroutines.CoroutineScope

// settingsC: the settings' parts under the names their compiled lambdas call.

/** A composable lambda as its compiled function (a plain cast). */
@Suppress("UNCHECKED_CAST")
private fun <T> compiledFormC(body: Any): T = body as T

/**
 * The combined M3U profiles card (its compiled restart lambda CombinedM3uProfilesCardLambda, 13 arguments): each of
 * [profiles] in a row, marked while it is the [activeSource] (or [selectedId]); OK on its name hands its id to
 * [onSelect], the row's buttons hand the profile to [onRename], [onMove], [onCopy] and [onDelete]; "Combined M3U
 * source" under them runs [onLoad]. [savedProfiles], [onDismiss], [onConfirm] and [onCancel] the card passes on to
 * nothing (no caller tells their use).
 */
@Composable
fun CombinedM3uProfilesCard(
    profiles: List<*>,
    savedProfiles: List<*>,
    selectedId: Long?,
    activeSource: ActiveLiveSource?,
    onSelect: (Any?) -> Any?,
    onLoad: () -> Any?,
    onRename: (Any?) -> Any?,
    onDelete: (Any?) -> Any?,
    onMove: (Any?) -> Any?,
    onCopy: (Any?) -> Any?,
    onDismiss: (Any?, Any?) -> Any?,
    onConfirm: (Any?, Any?, Any?) -> Any?,
    onCancel: (Any?, Any?, Any?) -> Any?,
) {
    val activeId = (activeSource as? ActiveLiveSource.CombinedM3uSource)?.profileId ?: selectedId
    Column(Modifier.fillMaxWidth()) {
        profiles.filterIsInstance<CombinedM3uProfile>().forEach { profile ->
            Text(
                if (profile.id == activeId) "${profile.name} \u2713" else profile.name,
                color = AppColors.textPrimary,
                fontWeight = if (profile.id == activeId) FontWeight.Bold else FontWeight.Normal,
                style = MaterialTheme.typography.titleSmall,
            )
            app.ui.compose.ChoiceButtons(
                listOf(
                    "Use" to { onSelect(profile.id); Unit },
                    "Rename" to { onRename(profile); Unit },
                    "Move" to { onMove(profile); Unit },
                    "Copy" to { onCopy(profile); Unit },
                    "Delete" to { onDelete(profile); Unit },
                ),
            )
        }
        app.ui.compose.ChoiceButtons(listOf("Combined M3U source" to { onLoad(); Unit }))
    }
}

/**
 * A setup text field in its box (ChannelPlaybackLambda, arity 0): while [editing] holds true the field edits
 * [valueState] (each change handed to [onValueChange]); else it shows [value] (or [label] when empty) and OK starts
 * editing through the given [activateInput] (focus, keyboard, brought into view).
 */
fun playChannel(
    label: String,
    singleLine: Boolean,
    value: String,
    focusRequester: FocusRequester,
    enabled: Boolean,
    editing: MutableState<Any?>,
    scope: CoroutineScope,
    bringIntoViewRequester: BringIntoViewRequester,
    keyboardController: SoftwareKeyboardController?,
    onValueChange: (Any?) -> Any?,
    focused: MutableState<Boolean>,
    valueState: MutableState<Any?>,
    boxScope: BoxScope,
    composer: Composer,
    changed: Int,
): Any {
    val body: @Composable BoxScope.() -> Unit = {
        if (editing.value == true) {
            BasicTextField(
                value = valueState.value as? TextFieldValue ?: TextFieldValue(value, TextRange(value.length)),
                onValueChange = { next -> valueState.value = next; onValueChange(next.text) },
                enabled = enabled,
                singleLine = singleLine,
                textStyle = MaterialTheme.typography.bodyLarge.copy(color = AppColors.textPrimary),
                cursorBrush = SolidColor(AppColors.textPrimary),
                modifier = Modifier.fillMaxWidth().focusRequester(focusRequester).bringIntoViewRequester(bringIntoViewRequester),
            )
        } else {
            Text(
                value.ifEmpty { label },
                color = if (value.isEmpty()) AppColors.textSecondary else AppColors.textPrimary,
                maxLines = if (singleLine) 1 else Int.MAX_VALUE,
                style = MaterialTheme.typography.bodyLarge,
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(focusRequester)
                    .bringIntoViewRequester(bringIntoViewRequester)
                    .clickable(enabled = enabled) {
                        activateInput(value, singleLine, focusRequester, keyboardController, scope, editing, focused, bringIntoViewRequester, valueState)
                    }
                    .padding(vertical = 4.dp),
            )
        }
    }
    compiledFormC<Function3<BoxScope, Composer, Int, Unit>>(body).invoke(boxScope, composer, changed)
    return Unit
}

/** A provider to choose for a new combined source (app/autotune/ScreenContentFactory, kind 19): its switch, on while [chosen] holds its id; a turn hands the new state to [onToggle]. */
@Composable
fun providerOptionsContent(provider: com.bririro.domain.model.Provider, onToggle: (Boolean) -> Unit, chosen: Set<*>, scope: androidx.compose.foundation.layout.ColumnScope): Any {
    SwitchSettingsRow(provider.name, provider.id in chosen, { on -> onToggle(on) })
    return Unit
}

/** The new combined source's buttons (kind 20): Create ([onCreate], while some provider is [chosen]) and Cancel ([onDismiss]). */
@Composable
fun selectionActionsContent(onCreate: () -> Unit, onDismiss: () -> Unit, chosen: Set<*>, scope: androidx.compose.foundation.layout.RowScope): Any {
    androidx.compose.material3.TextButton(onClick = onCreate, enabled = chosen.isNotEmpty()) { Text("Create") }
    androidx.compose.material3.TextButton(onClick = onDismiss) { Text(androidx.compose.ui.res.stringResource(com.bririro.app.R.string.action_cancel)) }
    return Unit
}
