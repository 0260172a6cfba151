package app.ui.settings

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import app.ui.theme.SettingsColors
import app.ui.theme.SettingsDividerSpacing
import com.bririro.app.R
import com.bririro.app.ui.screens.settings.SettingsViewModel

/*
 * settingsA: the settings screen's compiled lambda bodies that the given SettingsScreenContent.8 forwards to (the
 * compiled form: the captures, then the lambda's receiver, the composer and the change flags), each drawing the section
 * of SettingsListContent (or the switch row of a section) that the lambda holds: the nav list's items 267-294 (.3's
 * entries by their place), 379 the options item (.4) with its switch rows 317 and 324, 383 its footer, 430 the form
 * section (.5's rows) with its switch rows 392 and 399 and its backup row's content 429, 435 and 459's rows 442, 449 and
 * 456 the toggle section and its actions (.6), 462, 481, 487, 495 and 496 the recording, transfer and info sections
 * (.7). GUESS: 317 and 324 are the options item's first two switch rows (its other three have no number here).
 */

/** Draws [content] with the composer a compiled caller hands over (a composable lambda's invoke with no change known). */
private val drawContent: @Composable (@Composable () -> Unit) -> Unit = { content -> content() }

@Suppress("UNUSED_PARAMETER")
private fun draw(composer: Composer, changed: Int, content: @Composable () -> Unit) {
    (drawContent as ComposableLambda).invoke(content, composer, 0)
}

@Suppress("UNCHECKED_CAST")
private fun <T> MutableState<*>.typed(): MutableState<T> = this as MutableState<T>

fun SettingsScreen_lambda_619_lambda_500_lambda_499_lambda_296_lambda_295_lambda_267(source: FocusRequester, state: MutableState<*>, itemScope: LazyItemScope, composer: Composer, changed: Int) =
    draw(composer, changed) { SettingsNavItemAt(0, source, state.typed()) }

fun SettingsScreen_lambda_619_lambda_500_lambda_499_lambda_296_lambda_295_lambda_270(source: FocusRequester, state: MutableState<*>, itemScope: LazyItemScope, composer: Composer, changed: Int) =
    draw(composer, changed) { SettingsNavItemAt(1, source, state.typed()) }

fun SettingsScreen_lambda_619_lambda_500_lambda_499_lambda_296_lambda_295_lambda_273(source: FocusRequester, state: MutableState<*>, itemScope: LazyItemScope, composer: Composer, changed: Int) =
    draw(composer, changed) { SettingsNavItemAt(2, source, state.typed()) }

fun SettingsScreen_lambda_619_lambda_500_lambda_499_lambda_296_lambda_295_lambda_276(source: FocusRequester, state: MutableState<*>, itemScope: LazyItemScope, composer: Composer, changed: Int) =
    draw(composer, changed) { SettingsNavItemAt(3, source, state.typed()) }

fun SettingsScreen_lambda_619_lambda_500_lambda_499_lambda_296_lambda_295_lambda_279(source: FocusRequester, state: MutableState<*>, itemScope: LazyItemScope, composer: Composer, changed: Int) =
    draw(composer, changed) { SettingsNavItemAt(4, source, state.typed()) }

fun SettingsScreen_lambda_619_lambda_500_lambda_499_lambda_296_lambda_295_lambda_285(source: FocusRequester, state: MutableState<*>, itemScope: LazyItemScope, composer: Composer, changed: Int) =
    draw(composer, changed) { SettingsNavItemAt(6, source, state.typed()) }

fun SettingsScreen_lambda_619_lambda_500_lambda_499_lambda_296_lambda_295_lambda_288(source: FocusRequester, state: MutableState<*>, itemScope: LazyItemScope, composer: Composer, changed: Int) =
    draw(composer, changed) { SettingsNavItemAt(7, source, state.typed()) }

fun SettingsScreen_lambda_619_lambda_500_lambda_499_lambda_296_lambda_295_lambda_291(source: FocusRequester, state: MutableState<*>, itemScope: LazyItemScope, composer: Composer, changed: Int) =
    draw(composer, changed) { SettingsNavItemAt(8, source, state.typed()) }

fun SettingsScreen_lambda_619_lambda_500_lambda_499_lambda_296_lambda_295_lambda_294(source: FocusRequester, state: MutableState<*>, itemScope: LazyItemScope, composer: Composer, changed: Int) =
    draw(composer, changed) { SettingsNavItemAt(9, source, state.typed()) }

fun SettingsScreen_lambda_619_lambda_500_lambda_499_lambda_498_lambda_497_lambda_379_lambda_317(viewModel: SettingsViewModel, uiState: State<SettingsUiState>, surfaceScope: BoxScope, composer: Composer, changed: Int) {
    SettingsContentDispatcher(viewModel, uiState, 0).invoke(surfaceScope, composer, changed)
}

fun SettingsScreen_lambda_619_lambda_500_lambda_499_lambda_498_lambda_497_lambda_379_lambda_324(viewModel: SettingsViewModel, uiState: State<SettingsUiState>, surfaceScope: BoxScope, composer: Composer, changed: Int) {
    SettingsContentDispatcher(viewModel, uiState, 1).invoke(surfaceScope, composer, changed)
}

fun SettingsScreen_lambda_619_lambda_500_lambda_499_lambda_498_lambda_497_lambda_430_lambda_392(viewModel: SettingsViewModel, uiState: State<SettingsUiState>, surfaceScope: BoxScope, composer: Composer, changed: Int) {
    SettingsContentDispatcher(viewModel, uiState, 5).invoke(surfaceScope, composer, changed)
}

fun SettingsScreen_lambda_619_lambda_500_lambda_499_lambda_498_lambda_497_lambda_430_lambda_399(viewModel: SettingsViewModel, uiState: State<SettingsUiState>, surfaceScope: BoxScope, composer: Composer, changed: Int) {
    SettingsContentDispatcher(viewModel, uiState, 6).invoke(surfaceScope, composer, changed)
}

fun SettingsScreen_lambda_619_lambda_500_lambda_499_lambda_498_lambda_497_lambda_459_lambda_442(viewModel: SettingsViewModel, uiState: State<SettingsUiState>, surfaceScope: BoxScope, composer: Composer, changed: Int) {
    SettingsContentDispatcher(viewModel, uiState, 7).invoke(surfaceScope, composer, changed)
}

fun SettingsScreen_lambda_619_lambda_500_lambda_499_lambda_498_lambda_497_lambda_459_lambda_449(viewModel: SettingsViewModel, uiState: State<SettingsUiState>, surfaceScope: BoxScope, composer: Composer, changed: Int) {
    SettingsContentDispatcher(viewModel, uiState, 8).invoke(surfaceScope, composer, changed)
}

fun SettingsScreen_lambda_619_lambda_500_lambda_499_lambda_498_lambda_497_lambda_459_lambda_456(viewModel: SettingsViewModel, uiState: State<SettingsUiState>, surfaceScope: BoxScope, composer: Composer, changed: Int) {
    SettingsContentDispatcher(viewModel, uiState, 9).invoke(surfaceScope, composer, changed)
}

fun SettingsScreen_lambda_619_lambda_500_lambda_499_lambda_498_lambda_497_lambda_379(viewModel: SettingsViewModel, uiState: State<SettingsUiState>, label1: String, toggle1: MutableState<*>, label2: String, toggle2: MutableState<*>, label3: String, toggle3: MutableState<*>, label4: String, toggle4: MutableState<*>, label5: String, toggle5: MutableState<*>, label6: String, toggle6: MutableState<*>, label7: String, toggle7: MutableState<*>, label8: String, toggle8: MutableState<*>, label9: String, toggle9: MutableState<*>, label10: String, toggle10: MutableState<*>, label11: String, toggle11: MutableState<*>, label12: String, toggle12: MutableState<*>, label13: String, toggle13: MutableState<*>, label14: String, toggle14: MutableState<*>, label15: String, toggle15: MutableState<*>, label16: String, toggle16: MutableState<*>, label17: String, toggle17: MutableState<*>, label18: String, toggle18: MutableState<*>, label19: String, toggle19: MutableState<*>, itemScope: LazyItemScope, composer: Composer, changed: Int) =
    draw(composer, changed) { with(itemScope) { OptionsSection(viewModel, uiState.value, label1, toggle1.typed(), label2, toggle2.typed(), label3, toggle3.typed(), label4, toggle4.typed(), label5, toggle5.typed(), label6, toggle6.typed(), label7, toggle7.typed(), label8, toggle8.typed(), label9, toggle9.typed(), label10, toggle10.typed(), label11, toggle11.typed(), label12, toggle12.typed(), label13, toggle13.typed(), label14, toggle14.typed(), label15, toggle15.typed(), label16, toggle16.typed(), label17, toggle17.typed(), label18, toggle18.typed(), label19, toggle19.typed()) } }

fun SettingsScreen_lambda_619_lambda_500_lambda_499_lambda_498_lambda_497_lambda_383(firstText: String, secondText: String, thirdText: String, viewModel: SettingsViewModel, uiState: State<SettingsUiState>, itemScope: LazyItemScope, composer: Composer, changed: Int) =
    draw(composer, changed) { OptionsFooter(firstText, secondText, thirdText, viewModel, uiState.value) }

/** The form section's backup row content: its title over the backup's summary (as .5's settingsRowsItem lays it out). */
fun SettingsScreen_lambda_619_lambda_500_lambda_499_lambda_498_lambda_497_lambda_430_lambda_429(text: String, surfaceScope: BoxScope, composer: Composer, changed: Int) =
    draw(composer, changed) {
        Column(modifier = Modifier.fillMaxWidth().padding(horizontal = SettingsDividerSpacing.rowHorizontalPadding, vertical = SettingsDividerSpacing.rowVerticalPadding)) {
            Text(stringResource(R.string.settings_backup_title), style = MaterialTheme.typography.bodyMedium, color = SettingsColors.textPrimary)
            Text(text = text, style = MaterialTheme.typography.bodySmall, color = SettingsColors.textSecondary)
        }
    }

fun SettingsScreen_lambda_619_lambda_500_lambda_499_lambda_498_lambda_497_lambda_430(state1: MutableState<*>, viewModel: SettingsViewModel, uiState: State<SettingsUiState>, context: Context, state2: MutableState<*>,
    state3: MutableState<*>, state4: MutableState<*>, state5: MutableState<*>, state6: MutableState<*>, state7: MutableState<*>, firstText: String, state8: MutableState<*>, secondText: String,
    state9: MutableState<*>, state10: MutableState<*>, state11: MutableState<*>, state12: MutableState<*>, thirdText: String, itemScope: LazyItemScope, composer: Composer, changed: Int) =
    draw(composer, changed) {
        with(itemScope) {
            FormSection(state1, viewModel, uiState.value, context, state2, state3, state4, state5, state6, state7, firstText, state8, secondText,
                state9, state10, state11, state12, thirdText)
        }
    }

fun SettingsScreen_lambda_619_lambda_500_lambda_499_lambda_498_lambda_497_lambda_435(state1: MutableState<*>, uiState: State<SettingsUiState>, state2: MutableState<*>, state3: MutableState<*>, state4: MutableState<*>, itemScope: LazyItemScope, composer: Composer, changed: Int) =
    draw(composer, changed) { with(itemScope) { ToggleSection(state1, uiState.value, state2, state3, state4) } }

fun SettingsScreen_lambda_619_lambda_500_lambda_499_lambda_498_lambda_497_lambda_462(uiState: State<SettingsUiState>, itemScope: LazyItemScope, composer: Composer, changed: Int) =
    draw(composer, changed) { with(itemScope) { DocumentHeader(uiState.value) } }

fun SettingsScreen_lambda_619_lambda_500_lambda_499_lambda_498_lambda_497_lambda_481(viewModel: SettingsViewModel, launcher: ManagedActivityResultLauncher<*, *>, state1: MutableState<*>, state2: MutableState<*>, state3: MutableState<*>, state4: MutableState<*>,
    state5: MutableState<*>, uiState: State<SettingsUiState>, itemScope: LazyItemScope, composer: Composer, changed: Int) =
    draw(composer, changed) { with(itemScope) { DocumentSection(viewModel, launcher, state1, state2, state3, state4, state5, uiState.value) } }

fun SettingsScreen_lambda_619_lambda_500_lambda_499_lambda_498_lambda_497_lambda_487(firstLauncher: ManagedActivityResultLauncher<*, *>, secondLauncher: ManagedActivityResultLauncher<*, *>, itemScope: LazyItemScope, composer: Composer, changed: Int) =
    draw(composer, changed) { with(itemScope) { TransferSection(firstLauncher as ActivityResultLauncher<*>, secondLauncher as ActivityResultLauncher<*>) } }

fun SettingsScreen_lambda_619_lambda_500_lambda_499_lambda_498_lambda_497_lambda_495(viewModel: SettingsViewModel, context: Context, uiState: State<SettingsUiState>, itemScope: LazyItemScope, composer: Composer, changed: Int) =
    draw(composer, changed) { with(itemScope) { InfoSection(viewModel, context, uiState.value) } }

fun SettingsScreen_lambda_619_lambda_500_lambda_499_lambda_498_lambda_497_lambda_496(text: String, itemScope: LazyItemScope, composer: Composer, changed: Int) =
    draw(composer, changed) { with(itemScope) { InfoFooter(text) } }

/**
 * The value the screen's one remembered state of its own type holds (.8's selectionValue): GUESS, the given .2's
 * pendingConfirmation (the change waiting for the PIN), the only remembered state that is not a flag, id, number,
 * set or text.
 */
typealias SettingsSelection = SettingsChangeLevel?
