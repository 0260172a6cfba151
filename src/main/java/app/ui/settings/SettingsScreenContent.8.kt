/*
 * Gives the settings screen's Compose code plain top-level entry points. One group forwards its
 * arguments, unchanged and in the same order, to the matching SettingsScreen_lambda_ function. The
 * other group reads a single remembered MutableState or State, and setNumberValue is the one
 * writer. Each body is a single statement, and no function keeps state of its own. The only shared
 * state is the holders that callers pass in, so reads and writes here act on the same objects the
 * screen uses. The forwarders pass the Composer and the changed bitmask through untouched, so
 * callers must supply the Composer of the current composition.
 */
package app.ui.settings

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.bririro.app.ui.screens.settings.SettingsViewModel

// Entry points that forward to the settings screen's lambda bodies (declared with the rest of
// the screen), and readers for the states the screen remembers.

fun settingsLambda291(source: androidx.compose.ui.focus.FocusRequester, state: MutableState<*>, itemScope: LazyItemScope, composer: Composer, changed: Int): Unit {
    // Returns what the callee returns, which is Unit. The FocusRequester and the star-projected
    // state arrive as given, so no type check on the state's value is made here.
    return SettingsScreen_lambda_619_lambda_500_lambda_499_lambda_296_lambda_295_lambda_291(source, state, itemScope, composer, changed)
}

/**
 * Reading value during composition records the read, so the calling scope recomposes when this
 * toggle changes. Outside composition it just yields the current value.
 */
fun firstToggleValue(state: MutableState<Boolean>): Boolean {
    return state.value
}

fun settingsLambda456(viewModel: SettingsViewModel, uiState: State<SettingsUiState>, surfaceScope: androidx.compose.foundation.layout.BoxScope, composer: Composer, changed: Int): Unit {
    // The BoxScope receiver travels as an ordinary argument, so the body can be run with the same
    // scope from outside the Box lambda.
    return SettingsScreen_lambda_619_lambda_500_lambda_499_lambda_498_lambda_497_lambda_459_lambda_456(viewModel, uiState,
        surfaceScope, composer, changed)
}

/**
 * Its body is identical to the other toggle readers. Only the argument decides which holder is
 * read, and the name does not check it.
 */
fun secondToggleValue(state: MutableState<Boolean>): Boolean {
    return state.value
}

fun settingsLambda324(viewModel: SettingsViewModel, uiState: State<SettingsUiState>, surfaceScope: androidx.compose.foundation.layout.BoxScope, composer: Composer, changed: Int): Unit {
    return SettingsScreen_lambda_619_lambda_500_lambda_499_lambda_498_lambda_497_lambda_379_lambda_324(viewModel, uiState,
        surfaceScope, composer, changed)
}

/**
 * Can return null whenever null is stored, because the state holds Long?. Callers must handle that
 * case.
 */
fun firstLongValue(state: MutableState<Long?>): Long? {
    return state.value
}

fun settingsLambda288(source: androidx.compose.ui.focus.FocusRequester, state: MutableState<*>, itemScope: LazyItemScope, composer: Composer, changed: Int): Unit {
    // Same shape as settingsLambda291. Only the callee named in the body differs, so the two
    // cannot be told apart from the call site.
    return SettingsScreen_lambda_619_lambda_500_lambda_499_lambda_296_lambda_295_lambda_288(source, state, itemScope, composer, changed)
}

fun secondLongValue(state: MutableState<Long?>): Long? {
    return state.value
}

fun settingsLambda317(viewModel: SettingsViewModel, uiState: State<SettingsUiState>, surfaceScope: androidx.compose.foundation.layout.BoxScope, composer: Composer, changed: Int): Unit {
    return SettingsScreen_lambda_619_lambda_500_lambda_499_lambda_498_lambda_497_lambda_379_lambda_317(viewModel, uiState,
        surfaceScope, composer, changed)
}

/**
 * Returns the stored set as it is, and the set may be empty. Set is read-only, so changing the
 * selection means assigning a new set to state.value.
 */
fun selectedSetValue(state: MutableState<Set<String>>): Set<String> {
    return state.value
}

fun settingsLambda273(source: androidx.compose.ui.focus.FocusRequester, state: MutableState<*>, itemScope: LazyItemScope, composer: Composer, changed: Int): Unit {
    return SettingsScreen_lambda_619_lambda_500_lambda_499_lambda_296_lambda_295_lambda_273(source, state, itemScope, composer, changed)
}

fun thirdToggleValue(state: MutableState<Boolean>): Boolean {
    return state.value
}

fun settingsLambda462(uiState: State<SettingsUiState>, itemScope: LazyItemScope, composer: Composer, changed: Int): Unit {
    // Unlike the BoxScope forwarders, this one takes no view model. It gets only the observed ui
    // state and the LazyItemScope.
    return SettingsScreen_lambda_619_lambda_500_lambda_499_lambda_498_lambda_497_lambda_462(uiState, itemScope, composer, changed)
}

fun fourthToggleValue(state: MutableState<Boolean>): Boolean {
    return state.value
}

fun settingsLambda399(viewModel: SettingsViewModel, uiState: State<SettingsUiState>, surfaceScope: androidx.compose.foundation.layout.BoxScope, composer: Composer, changed: Int): Unit {
    // Forwards to the lambda_430 branch rather than lambda_379 or lambda_459. That path segment is
    // the only difference from settingsLambda324 and settingsLambda456.
    return SettingsScreen_lambda_619_lambda_500_lambda_499_lambda_498_lambda_497_lambda_430_lambda_399(viewModel, uiState,
        surfaceScope, composer, changed)
}

fun fifthToggleValue(state: MutableState<Boolean>): Boolean {
    return state.value
}

fun settingsLambda379(viewModel: SettingsViewModel, uiState: State<SettingsUiState>, label1: String, toggle1: MutableState<*>, label2: String, toggle2: MutableState<*>,
    label3: String, toggle3: MutableState<*>, label4: String, toggle4: MutableState<*>, label5: String, toggle5: MutableState<*>, label6: String, toggle6: MutableState<*>,
    label7: String, toggle7: MutableState<*>, label8: String, toggle8: MutableState<*>, label9: String, toggle9: MutableState<*>, label10: String, toggle10: MutableState<*>,
    label11: String, toggle11: MutableState<*>, label12: String, toggle12: MutableState<*>, label13: String, toggle13: MutableState<*>, label14: String, toggle14: MutableState<*>,
    label15: String, toggle15: MutableState<*>, label16: String, toggle16: MutableState<*>, label17: String, toggle17: MutableState<*>, label18: String, toggle18: MutableState<*>,
    label19: String, toggle19: MutableState<*>, itemScope: LazyItemScope, composer: Composer, changed: Int): Unit {
    // Arguments go in label/toggle pairs, label1 with toggle1 through label19 with toggle19,
    // followed by itemScope, composer and changed. Every label is a String and every toggle is a
    // MutableState<*>. A shifted or swapped argument therefore still compiles and silently pairs a
    // label with the wrong toggle, so keep this order identical to the callee's parameters.
    return SettingsScreen_lambda_619_lambda_500_lambda_499_lambda_498_lambda_497_lambda_379(viewModel, uiState, label1, toggle1, label2,
        toggle2, label3, toggle3, label4, toggle4, label5, toggle5, label6, toggle6, label7, toggle7, label8, toggle8, label9, toggle9, label10, toggle10, label11, toggle11, label12,
        toggle12, label13, toggle13, label14, toggle14, label15, toggle15, label16, toggle16, label17, toggle17, label18, toggle18, label19, toggle19, itemScope, composer, changed)
}

fun sixthToggleValue(state: MutableState<Boolean>): Boolean {
    return state.value
}

fun settingsLambda481(viewModel: SettingsViewModel, launcher: androidx.activity.compose.ManagedActivityResultLauncher<*, *>, state1: MutableState<*>, state2: MutableState<*>, state3: MutableState<*>, state4: MutableState<*>,
    state5: MutableState<*>, uiState: State<SettingsUiState>, itemScope: LazyItemScope, composer: Composer, changed: Int): Unit {
    // The launcher is star-projected in both type arguments, so its input and output types are not
    // checked here. The five states are passed by position, so their order must match the
    // callee's.
    return SettingsScreen_lambda_619_lambda_500_lambda_499_lambda_498_lambda_497_lambda_481(viewModel, launcher, state1, state2,
        state3, state4, state5, uiState, itemScope, composer, changed)
}

fun seventhToggleValue(state: MutableState<Boolean>): Boolean {
    return state.value
}

fun settingsLambda267(source: androidx.compose.ui.focus.FocusRequester, state: MutableState<*>, itemScope: LazyItemScope, composer: Composer, changed: Int): Unit {
    // Focus forwarders differ only in the final lambda number. Choosing the wrong one compiles
    // just as well, because all share one signature.
    return SettingsScreen_lambda_619_lambda_500_lambda_499_lambda_296_lambda_295_lambda_267(source, state, itemScope, composer, changed)
}

fun eighthToggleValue(state: MutableState<Boolean>): Boolean {
    return state.value
}

fun settingsLambda392(viewModel: SettingsViewModel, uiState: State<SettingsUiState>, surfaceScope: androidx.compose.foundation.layout.BoxScope, composer: Composer, changed: Int): Unit {
    return SettingsScreen_lambda_619_lambda_500_lambda_499_lambda_498_lambda_497_lambda_430_lambda_392(viewModel, uiState,
        surfaceScope, composer, changed)
}

fun ninthToggleValue(state: MutableState<Boolean>): Boolean {
    return state.value
}

fun settingsLambda276(source: androidx.compose.ui.focus.FocusRequester, state: MutableState<*>, itemScope: LazyItemScope, composer: Composer, changed: Int): Unit {
    return SettingsScreen_lambda_619_lambda_500_lambda_499_lambda_296_lambda_295_lambda_276(source, state, itemScope, composer, changed)
}

fun firstTextValue(state: MutableState<String>): String {
    // Follows the same observation rule as the toggle reads. Only scopes that called it during
    // composition are invalidated when the text changes.
    return state.value
}

fun settingsLambda495(viewModel: SettingsViewModel, context: Context, uiState: State<SettingsUiState>, itemScope: LazyItemScope, composer: Composer, changed: Int): Unit {
    // The Context is handed on as received. This function neither stores it nor derives anything
    // from it.
    return SettingsScreen_lambda_619_lambda_500_lambda_499_lambda_498_lambda_497_lambda_495(viewModel, context, uiState, itemScope,
        composer, changed)
}

fun secondTextValue(state: MutableState<String>): String {
    return state.value
}

fun settingsLambda496(text: String, itemScope: LazyItemScope, composer: Composer, changed: Int): Unit {
    // Strings are immutable, so the callee sees the text as it was when this call ran, not later
    // edits to any state it came from.
    return SettingsScreen_lambda_619_lambda_500_lambda_499_lambda_498_lambda_497_lambda_496(text, itemScope, composer, changed)
}

fun numberValue(state: MutableState<Int>): Int {
    return state.value
}

fun settingsLambda435(state1: MutableState<*>, uiState: State<SettingsUiState>, state2: MutableState<*>, state3: MutableState<*>, state4: MutableState<*>, itemScope: LazyItemScope, composer: Composer,
    changed: Int): Unit {
    // Four MutableState<*> values are interleaved around the ui State. As with the other long
    // forwarders, position is the only guard against mixing them up.
    return SettingsScreen_lambda_619_lambda_500_lambda_499_lambda_498_lambda_497_lambda_435(state1, uiState, state2, state3,
        state4, itemScope, composer, changed)
}

/**
 * Only writer in this file. Assigning value notifies scopes that read this state during
 * composition, such as callers of numberValue, when the new value differs under the state's
 * equality policy.
 */
fun setNumberValue(state: MutableState<Int>, value: Int) {
    state.value = value
}

fun settingsLambda279(source: androidx.compose.ui.focus.FocusRequester, state: MutableState<*>, itemScope: LazyItemScope, composer: Composer, changed: Int): Unit {
    return SettingsScreen_lambda_619_lambda_500_lambda_499_lambda_296_lambda_295_lambda_279(source, state, itemScope, composer, changed)
}

fun thirdTextValue(state: MutableState<String>): String {
    return state.value
}

fun settingsLambda285(source: androidx.compose.ui.focus.FocusRequester, state: MutableState<*>, itemScope: LazyItemScope, composer: Composer, changed: Int): Unit {
    return SettingsScreen_lambda_619_lambda_500_lambda_499_lambda_296_lambda_295_lambda_285(source, state, itemScope, composer, changed)
}

/**
 * Returns the stored SettingsSelection with no default substituted.
 */
fun selectionValue(state: MutableState<SettingsSelection>): SettingsSelection {
    return state.value
}

fun settingsLambda487(firstLauncher: androidx.activity.compose.ManagedActivityResultLauncher<*, *>, secondLauncher: androidx.activity.compose.ManagedActivityResultLauncher<*, *>, itemScope: LazyItemScope, composer: Composer, changed: Int): Unit {
    // Both launchers have the same star-projected type. Swapping them still compiles and puts each
    // into the other's parameter slot in the callee.
    return SettingsScreen_lambda_619_lambda_500_lambda_499_lambda_498_lambda_497_lambda_487(firstLauncher, secondLauncher, itemScope, composer, changed)
}

fun optionalNumberValue(state: MutableState<Int?>): Int? {
    // The result is nullable. Kotlin will not allow arithmetic or comparison against an Int until
    // the caller checks for null or supplies a fallback.
    return state.value
}

fun settingsLambda449(viewModel: SettingsViewModel, uiState: State<SettingsUiState>, surfaceScope: androidx.compose.foundation.layout.BoxScope, composer: Composer, changed: Int): Unit {
    // Third forwarder into the lambda_459 branch. Like the others, it passes viewModel, uiState
    // and the BoxScope in that order.
    return SettingsScreen_lambda_619_lambda_500_lambda_499_lambda_498_lambda_497_lambda_459_lambda_449(viewModel, uiState,
        surfaceScope, composer, changed)
}

fun tenthToggleValue(state: MutableState<Boolean>): Boolean {
    return state.value
}

fun settingsLambda442(viewModel: SettingsViewModel, uiState: State<SettingsUiState>, surfaceScope: androidx.compose.foundation.layout.BoxScope, composer: Composer, changed: Int): Unit {
    return SettingsScreen_lambda_619_lambda_500_lambda_499_lambda_498_lambda_497_lambda_459_lambda_442(viewModel, uiState,
        surfaceScope, composer, changed)
}

fun eleventhToggleValue(state: MutableState<Boolean>): Boolean {
    return state.value
}

fun settingsLambda294(source: androidx.compose.ui.focus.FocusRequester, state: MutableState<*>, itemScope: LazyItemScope, composer: Composer, changed: Int): Unit {
    return SettingsScreen_lambda_619_lambda_500_lambda_499_lambda_296_lambda_295_lambda_294(source, state, itemScope, composer, changed)
}

fun twelfthToggleValue(state: MutableState<Boolean>): Boolean {
    return state.value
}

fun settingsLambda270(source: androidx.compose.ui.focus.FocusRequester, state: MutableState<*>, itemScope: LazyItemScope, composer: Composer, changed: Int): Unit {
    return SettingsScreen_lambda_619_lambda_500_lambda_499_lambda_296_lambda_295_lambda_270(source, state, itemScope, composer, changed)
}

fun thirteenthToggleValue(state: MutableState<Boolean>): Boolean {
    return state.value
}

fun settingsLambda383(firstText: String, secondText: String, thirdText: String, viewModel: SettingsViewModel, uiState: State<SettingsUiState>, itemScope: LazyItemScope, composer: Composer,
    changed: Int): Unit {
    // firstText, secondText and thirdText come before viewModel. Three Strings in a row are not
    // told apart by the compiler, so their order is unchecked.
    return SettingsScreen_lambda_619_lambda_500_lambda_499_lambda_498_lambda_497_lambda_383(firstText, secondText, thirdText, viewModel, uiState,
        itemScope, composer, changed)
}

fun uiStateValue(uiState: State<SettingsUiState>): SettingsUiState {
    // Reads a read-only State, so callers get the observed SettingsUiState snapshot and cannot
    // write back through this holder.
    return uiState.value
}

fun settingsLambda429(text: String, surfaceScope: androidx.compose.foundation.layout.BoxScope, composer: Composer, changed: Int): Unit {
    // Takes only text and the BoxScope, with no view model or state. Nothing here causes
    // recomposition beyond what the caller already observes.
    return SettingsScreen_lambda_619_lambda_500_lambda_499_lambda_498_lambda_497_lambda_430_lambda_429(text, surfaceScope, composer,
        changed)
}

fun fourteenthToggleValue(state: MutableState<Boolean>): Boolean {
    return state.value
}

fun settingsLambda430(state1: MutableState<*>, viewModel: SettingsViewModel, uiState: State<SettingsUiState>, context: Context, state2: MutableState<*>,
    state3: MutableState<*>, state4: MutableState<*>, state5: MutableState<*>, state6: MutableState<*>, state7: MutableState<*>, firstText: String, state8: MutableState<*>, secondText: String,
    state9: MutableState<*>, state10: MutableState<*>, state11: MutableState<*>, state12: MutableState<*>, thirdText: String, itemScope: LazyItemScope, composer: Composer, changed: Int): Unit {
    // Passes 21 arguments in the callee's exact order. context follows uiState, firstText follows
    // state7, secondText follows state8, and thirdText follows state12. Every state is
    // MutableState<*>, so a misplaced argument compiles; edit this call and the callee's parameter
    // list together.
    return SettingsScreen_lambda_619_lambda_500_lambda_499_lambda_498_lambda_497_lambda_430(state1, viewModel, uiState,
        context, state2, state3, state4, state5, state6, state7, firstText, state8, secondText, state9, state10, state11, state12, thirdText, itemScope, composer, changed)
}

fun fifteenthToggleValue(state: MutableState<Boolean>): Boolean {
    // Last reader in the file. It behaves exactly like the other toggle readers.
    return state.value
}
