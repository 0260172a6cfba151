/*
 * Draws a TV settings card for linking a DuckTrack account, either by a device code or by pasting
 * a webhook URL. Once paired, it adds the account line, test and disconnect buttons, a
 * library-sync section and a first-link choice dialog. DuckTrackConnectCard collects the view
 * model's flows as lifecycle-aware state and picks a branch from them. The helpers below it
 * receive only plain values and callbacks. Every function runs the same cycle: open a restart
 * group, fold each parameter's comparison into dirty, draw or skip, close the group, and register
 * a lambda that re-runs it. Remembered slots must be read in the same order on every pass.
 */
@file:JvmName("DuckTrackSettingsKt")

package app.ui.settings

import app.auth.ChannelSelectionCoroutine
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.materialize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.dp
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.spacedBy
import app.settings.DuckTrackPairing
import app.common.FirstLinkChoiceAction
import app.compose.focus.TvClickableSurface
import app.ui.theme.AppCorners
import app.ui.theme.SettingsDividerSpacing
import app.ui.player.DispatchLambda
import app.ui.bindings.ConditionalActionLambda
import app.player.coroutines.PlayerActionC
import app.ui.sync.SuspendSyncLambda
import app.ui.theme.ThemeColors
import app.ui.settings.ToggleLambdaFactory
import com.bririro.app.ui.screens.settings.SettingsViewModel

import java.text.DateFormat
import java.util.Date

/**
 * Draws one compact accent-tinted clickable surface holding a single label. Every action button in
 * the card is this function. The body is skipped only when the runtime reports both the label and
 * the onClick instance unchanged and the composer is in skipping mode.
 */
private fun DuckTrackActionButton(text: String, onClick: () -> Unit, rawComposer: androidx.compose.runtime.Composer, changed: Int) {
    // The cast assumes the runtime hands over its ComposerImpl. Any other Composer implementation
    // throws ClassCastException here, before any group is opened.
    val composer = rawComposer as androidx.compose.runtime.ComposerImpl
    // The key identifies this group in the slot table. Changing it makes the runtime treat the
    // stored slots as a different group and rebuild the button from scratch.
    composer.startRestartGroup(-3401018)
    var dirty = changed
    // Each parameter owns two bits: 4 when composer.changed reports a change and 2 when it does not. A
    // slot already set by the caller is kept as given.
    if ((changed and 6) == 0) {
        // Example: with changed = 0 and the same label as last pass, dirty becomes 2; with a new
        // label it becomes 4.
        dirty = changed or (if (composer.changed(text)) 4 else 2)
    }
    if ((changed and 0x30) == 0) {
        // onClick is compared by instance, not by equality, so a newly allocated lambda counts as
        // changed. The card's callers keep their lambdas in remembered slots so the same instance
        // comes back across passes.
        dirty = dirty or (if (composer.changedInstance(onClick)) 32 else 16)
    }
    // 0x13 selects bit 0 (forced run) and the low bit of each slot; 18 = 2 + 16 means both
    // parameters are unchanged and nothing forced a run. Example: same label with a new onClick
    // gives 2 | 32 = 34, and 34 and 0x13 = 2, not 18, so the body runs.
    if (((dirty and 0x13) != 18 || !composer.skipping)) {
        val surfaceDefaults = androidx.tv.material3.ClickableSurfaceDefaults
        // Only the resting shape is supplied, a rounded rectangle with the control corner radius;
        // the other shape slots are left null.
        val shape = surfaceDefaults.shape(androidx.compose.foundation.shape.RoundedCornerShape(AppCorners.control), null, null, null, null, composer, 0, 30)
        // The accent goes in at 20% alpha as the resting container and 45% as the focused
        // container, so focus shows only as a stronger tint, not as a different colour.
        val accent = ThemeColors.accent
        // The scale argument uses focusedScale 1.0, so the button keeps its size on focus instead
        // of growing into its neighbours in a tight row.
        TvClickableSurface(
            onClick, null, false, shape,
            surfaceDefaults.colors_oq7We08(accent.copy(alpha = 0.2f), 0L, accent.copy(alpha = 0.45f), 0L, 0L, 0L, 0L, 0L, composer, 390, 250),
            null, androidx.tv.material3.ClickableSurfaceDefaults.scale(focusedScale = 1.0f), null, null, null,
            androidx.compose.runtime.internal.rememberComposableLambda(-1187560768, true, { _: androidx.compose.foundation.layout.BoxScope, contentComposer: androidx.compose.runtime.Composer, contentChanged: Int ->
                val inner = contentComposer as androidx.compose.runtime.ComposerImpl
                // Content lambdas use their own check: the body runs unless bit 0 is clear, bit 16
                // is set and the composer is skipping. In the skipping case the earlier content
                // stays in place.
                if (((contentChanged and 0x11) != 16 || !inner.skipping)) {
                    // The fixed 14 by 9 dp padding sets the button's size; the surface itself
                    // receives no size modifier.
                    val padding = androidx.compose.ui.Modifier.padding(horizontal = 14.dp, vertical = 9.dp)
                    val style = CompiledTheme(inner).typography.labelMedium
                    // The label is drawn in white labelMedium on top of the tinted surface; the
                    // style comes from the theme read through CompiledTheme on the inner composer.
                    androidx.tv.material3.Text(text, padding, androidx.compose.ui.graphics.Color.White, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
                        inner, 432, 0, 65528)
                } else {
                    // Skipping the group leaves the previous Text and its slots untouched, so the
                    // label stays as last drawn.
                    inner.skipToGroupEnd()
                }
            }, composer, 54),
            composer, (dirty shr 3) and 0xe, 6, 934
        )
    } else {
        // Reached only when every parameter is unchanged and the composer is skipping; the whole
        // button group is reused as stored.
        composer.skipToGroupEnd()
    }
    // endRestartGroup must pair with startRestartGroup on every path, including the skip path, or
    // the slot table is left unbalanced.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // The restart lambda captures this call's label and onClick and passes changed or 1. Bit 0
        // forces the body to run when the runtime restarts only this button.
        scope.updateScope(app.browse.filter.ActionLambda(text, onClick, androidx.compose.runtime.updateChangedFlags(changed or 1), 1) as (androidx.compose.runtime.Composer, Int) -> Unit)
    }
}

/** DuckTrack's action button under the name its restart lambda (app/browse/filter/ActionLambda, kind 1) calls. */
fun ActionButton(text: String, onClick: () -> Unit, composer: androidx.compose.runtime.Composer, changed: Int) =
    DuckTrackActionButton(text, onClick, composer, changed)

/**
 * Shows the device-code step of pairing: a prompt naming the verification address, the code in
 * large centred type, a spinner with "Waiting for approval…", and a Cancel button under them. Each
 * of its three parameters has its own three-bit slot in dirty.
 */
private fun DuckTrackCodePanel(code: String, verificationUrl: String, onCancel: () -> Unit, rawComposer: androidx.compose.runtime.Composer, changed: Int) {
    val composer = rawComposer as androidx.compose.runtime.ComposerImpl
    composer.startRestartGroup(-915264100)
    var dirty = changed
    if ((changed and 6) == 0) {
        // code is compared by value, so a new code string with the same characters counts as
        // unchanged.
        dirty = (if (composer.changed(code)) 4 else 2) or changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(verificationUrl)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        // onCancel takes the third slot, bits 7–9; 256 marks it changed and 128 unchanged.
        dirty = dirty or (if (composer.changedInstance(onCancel)) 256 else 128)
    }
    // 0x93 is bit 0 plus the low bit of the three slots; 146 = 2 + 16 + 128, all three unchanged.
    // A change in any one clears its low bit, so the masked value cannot equal 146.
    if (((dirty and 0x93) != 146 || !composer.skipping)) {
        val displayUrl = verificationUrl.removePrefix("https://").removePrefix("http://").removeSuffix("/")
        val modifier = androidx.compose.ui.Modifier
        val fillWidth = modifier.fillMaxWidth(1.0f)
        // The column puts 10 units between its children and aligns them to the start edge.
        val columnPolicy = androidx.compose.foundation.layout.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.spacedBy(10f), androidx.compose.ui.Alignment.Start, composer, 6)
        val columnHash = composer.compoundKeyHash
        // compoundKeyHash is folded to an Int by XOR-ing the high 32 bits into the low 32 bits.
        // Example: 0x0000000100000002 becomes 2 xor 1 = 3.
        val columnKeyHash = (columnHash xor (columnHash ushr 32)).toInt()
        val columnLocals = composer.currentCompositionLocalMap
        // materialize resolves any composed parts of the modifier against this composition before
        // the modifier is handed to the node.
        val columnModifier = composer.materialize(fillWidth)
        val factory = androidx.compose.ui.node.ComposeUiNode.Constructor
        // startReusableNode must be matched by endNode on this path. The column's endNode is the
        // last call before the else, so every child drawn in between lands inside the column.
        composer.startReusableNode()
        // The node is created only the first time this position is composed. On later passes
        // useNode moves onto the existing node so its state and children carry over.
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy
        // The measure policy, locals, key hash and modifier are each passed with their matching
        // ComposeUiNode setter. Every node in this document repeats the same five steps in the
        // same order.
        app.guide.LayoutNodeUpdater.set(composer, columnPolicy, setMeasurePolicy)
        val setLocalMap = androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals
        app.guide.LayoutNodeUpdater.set(composer, columnLocals, setLocalMap)
        val setKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
        app.guide.LayoutNodeUpdater.set(composer, columnKeyHash, setKeyHash)
        val applyNode = androidx.compose.ui.node.ComposeUiNode.ApplyOnDeactivatedNodeAssertion
        // reconcile with ApplyOnDeactivatedNodeAssertion sits between the key hash and the
        // modifier, matching the order used for every other node here.
        app.guide.LayoutNodeUpdater.reconcile(composer, applyNode)
        val setModifier = androidx.compose.ui.node.ComposeUiNode.SetModifier
        app.guide.LayoutNodeUpdater.set(composer, columnModifier, setModifier)
        // The prompt embeds the stripped address, so a URL ending in "/" shows without the slash.
        val prompt = "Go to $displayUrl and enter this code:"
        val theme = CompiledTheme(composer)
        val promptStyle = theme.typography.bodyMedium
        val white = androidx.compose.ui.graphics.Color.White
        androidx.tv.material3.Text(prompt, null, white, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, promptStyle, composer,
            384, 0, 65530)
        // The code sits in a full-width box of white at 10% alpha with card-radius corners. It
        // stands out by background alone and has no border.
        val codeBackground = modifier.fillMaxWidth(1.0f).background(white.copy(alpha = 0.1f), androidx.compose.foundation.shape.RoundedCornerShape(AppCorners.card))
        // The same 18 value gives the code box its vertical padding and the spinner below its
        // size, so changing it changes both.
        val codePadding = 18f
        val codeModifier = codeBackground.padding(vertical = codePadding.dp)
        val codeStyle = theme.typography.displaySmall
        val bold = androidx.compose.ui.text.font.FontWeight.Bold
        // The code is drawn at 44 sp, bold, with 8 sp letter spacing and centred, which makes each
        // character easier to read from a distance.
        androidx.tv.material3.Text(code, codeModifier, white, 44.sp, null, bold, null, 8.sp, null, androidx.compose.ui.text.style.TextAlign.Center, 0L, 0,
            false, 0, 0, null, codeStyle, composer, (dirty and 0xe) or 0xc30d80, 0, 64848)
        val centerAlignment = androidx.compose.ui.Alignment.CenterVertically
        // The row is vertically centred with medium spacing, so the spinner lines up with the
        // middle of the waiting text.
        val rowPolicy = androidx.compose.foundation.layout.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.spacedBy(SettingsDividerSpacing.medium), centerAlignment, composer, 54)
        val rowHash = composer.compoundKeyHash
        val rowKeyHash = (rowHash xor (rowHash ushr 32)).toInt()
        val rowLocals = composer.currentCompositionLocalMap
        val rowModifier = composer.materialize(modifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        app.guide.LayoutNodeUpdater.set(composer, rowPolicy, setMeasurePolicy)
        app.guide.LayoutNodeUpdater.set(composer, rowLocals, setLocalMap)
        app.guide.LayoutNodeUpdater.set(composer, rowKeyHash, setKeyHash)
        app.guide.LayoutNodeUpdater.reconcile(composer, applyNode)
        app.guide.LayoutNodeUpdater.set(composer, rowModifier, setModifier)
        // The spinner is drawn in the accent colour with a stroke of 2 and sized by the shared 18
        // value.
        androidx.compose.material3.CircularProgressIndicator(modifier.size(codePadding.dp), ThemeColors.accent, 2f, 0L, 0, composer, 438, 24)
        val waitingStyle = theme.typography.bodySmall
        // The waiting text uses the secondary text colour so it reads below the code in emphasis.
        androidx.tv.material3.Text("Waiting for approval…", null, ThemeColors.textSecondary, 0L, null, null, null, 0L, null, null, 0L,
            0, false, 0, 0, null, waitingStyle, composer, 390, 0, 65530)
        // This endNode closes the spinner row. The Cancel button that follows is therefore a child
        // of the column, placed beneath the row rather than beside it.
        composer.endNode()
        // onCancel's slot (bits 7–9) is shifted down 3 into the button's onClick slot, bits 4–6.
        // The extra 6 fills the label slot, so the button never compares the fixed "Cancel"
        // string.
        DuckTrackActionButton("Cancel", onCancel, composer, ((dirty shr 3) and 0x70) or 6)
        // This endNode closes the outer column opened before the prompt.
        composer.endNode()
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // The restart lambda re-runs the panel with this call's values and bit 0 set, so a restart
        // always draws.
        scope.updateScope { restartComposer: androidx.compose.runtime.Composer, _: Int ->
            DuckTrackCodePanel(code, verificationUrl, onCancel, restartComposer, androidx.compose.runtime.updateChangedFlags(changed or 1))
        }
    }
}

/**
 * Builds the whole DuckTrack card from the view model. It shows one of two layouts: paired
 * (account line, test/disconnect, library sync, optional first-link dialog) or unpaired (pairing
 * step plus the webhook paste section). Both layouts live inside one replace group, closed on each
 * path.
 */
fun DuckTrackConnectCard(viewModel: SettingsViewModel, rawComposer: androidx.compose.runtime.Composer, changed: Int) {
    val composer = rawComposer as androidx.compose.runtime.ComposerImpl
    composer.startRestartGroup(-1416654928)
    var dirty = changed
    if ((changed and 6) == 0) {
        // The view model is the only parameter. Its slot is compared by instance, so a different
        // view model object forces the card to recompose.
        dirty = changed or (if (composer.changedInstance(viewModel)) 4 else 2)
    }
    // Skips when the view model is unchanged (slot value 2), bit 0 is clear and the composer is
    // skipping. (dirty and 3) == 2 captures the first two conditions.
    if (((dirty and 3) != 2 || !composer.skipping)) {
        // Eight flows are collected with the lifecycle-aware collector. The card reads .value from
        // each State below, so an emission only recomposes the card while the lifecycle allows
        // collection.
        val webhookUrlState = androidx.lifecycle.compose.collectAsStateWithLifecycle(viewModel.ducktrackWebhookUrl, null, null, null, composer, 0, 7)
        val testState = androidx.lifecycle.compose.collectAsStateWithLifecycle(viewModel.duckTrackTestState, null, null, null, composer, 0, 7)
        val pairingState = androidx.lifecycle.compose.collectAsStateWithLifecycle(viewModel.duckTrackPairing, null, null, null, composer, 0, 7)
        val pairStepState = androidx.lifecycle.compose.collectAsStateWithLifecycle(viewModel.duckTrackPairState, null, null, null, composer, 0, 7)
        val syncEnabledState = androidx.lifecycle.compose.collectAsStateWithLifecycle(viewModel.duckTrackSyncEnabled, null, null, null, composer, 0, 7)
        val syncModeState = androidx.lifecycle.compose.collectAsStateWithLifecycle(viewModel.duckTrackSyncMode, null, null, null, composer, 0, 7)
        val lastSyncedState = androidx.lifecycle.compose.collectAsStateWithLifecycle(viewModel.duckTrackLastSyncedAt, null, null, null, composer, 0, 7)
        val syncingState = androidx.lifecycle.compose.collectAsStateWithLifecycle(viewModel.duckTrackSyncing, null, null, null, composer, 0, 7)
        val viewModelChanged = composer.changedInstance(viewModel)
        // The remembered effect block is rebuilt only when the view model instance changes or on
        // first composition. The rememberedValue and updateRememberedValue pair occupies one slot.
        var loadEffect = composer.rememberedValue()
        val empty = androidx.compose.runtime.Composer.Empty
        if (viewModelChanged || loadEffect === empty) {
            loadEffect = ConnectionObserver(viewModel, null)
            composer.updateRememberedValue(loadEffect)
        }
        // Keyed on Unit, the effect starts once when the card enters composition. A new block
        // remembered later does not relaunch it, because the key never changes.
        androidx.compose.runtime.LaunchedEffect(Unit, loadEffect as Function2<Any?, Any?, Any?>, composer, 6)
        var pasteExpandedValue = composer.rememberedValue()
        if (pasteExpandedValue === empty) {
            // pasteExpanded starts false and lives as long as the card stays in composition. It is
            // kept with remember, not saved state, so it resets when the card leaves composition.
            pasteExpandedValue = androidx.compose.runtime.mutableStateOf(false)
            composer.updateRememberedValue(pasteExpandedValue)
        }
        val pasteExpanded = pasteExpandedValue as androidx.compose.runtime.MutableState<Any?>
        var linkDialogValue = composer.rememberedValue()
        if (linkDialogValue === empty) {
            // showLinkDialog starts false. It is opened by the Sync options button and closed by
            // the dialog's dismiss and choose callbacks, all built from this same State.
            linkDialogValue = androidx.compose.runtime.mutableStateOf(false)
            composer.updateRememberedValue(linkDialogValue)
        }
        val showLinkDialog = linkDialogValue as androidx.compose.runtime.MutableState<Any?>
        // connected is true exactly when a pairing object is present; the effect below uses it as
        // a key.
        val connected = (pairingState.value as DuckTrackPairing?) != null
        val currentMode = syncModeState.value as ChannelSelectionCoroutine?
        val pairingOrModeChanged = composer.changed(pairingState) or composer.changed(syncModeState)
        var dialogEffect = composer.rememberedValue()
        if (pairingOrModeChanged || dialogEffect === empty) {
            // The effect block holds the two States and showLinkDialog. It is replaced only when
            // one of those State objects itself changes, not when their values change.
            dialogEffect = ValueConditionSetter(pairingState, syncModeState, showLinkDialog, null)
            composer.updateRememberedValue(dialogEffect)
        }
        // Keyed on connected and currentMode, the effect restarts whenever pairing appears or
        // disappears, or the sync mode changes.
        androidx.compose.runtime.LaunchedEffect(connected, currentMode, dialogEffect as Function2<Any?, Any?, Any?>, composer, 0)
        val modifier = androidx.compose.ui.Modifier
        val fillWidth = modifier.fillMaxWidth(1.0f)
        val medium = SettingsDividerSpacing.medium
        val topPadded = fillWidth.padding(top = medium)
        val white = androidx.compose.ui.graphics.Color.White
        // The card is full width with medium top padding, a 5% white rounded background, and large
        // inner padding; all content draws inside this column.
        val cardModifier = topPadded.background(white.copy(alpha = 0.05f), androidx.compose.foundation.shape.RoundedCornerShape(AppCorners.card)).padding(SettingsDividerSpacing.large)
        val columnPolicy = androidx.compose.foundation.layout.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.spacedBy(10f), androidx.compose.ui.Alignment.Start, composer, 6)
        val columnHash = composer.compoundKeyHash
        val columnKeyHash = (columnHash xor (columnHash ushr 32)).toInt()
        val columnLocals = composer.currentCompositionLocalMap
        val columnModifier = composer.materialize(cardModifier)
        val factory = androidx.compose.ui.node.ComposeUiNode.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy
        app.guide.LayoutNodeUpdater.set(composer, columnPolicy, setMeasurePolicy)
        val setLocalMap = androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals
        app.guide.LayoutNodeUpdater.set(composer, columnLocals, setLocalMap)
        val setKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
        app.guide.LayoutNodeUpdater.set(composer, columnKeyHash, setKeyHash)
        val applyNode = androidx.compose.ui.node.ComposeUiNode.ApplyOnDeactivatedNodeAssertion
        app.guide.LayoutNodeUpdater.reconcile(composer, applyNode)
        val setModifier = androidx.compose.ui.node.ComposeUiNode.SetModifier
        app.guide.LayoutNodeUpdater.set(composer, columnModifier, setModifier)
        // This replace group wraps everything in the card. It is closed at the end of the paired
        // branch (third endReplaceGroup) or at the end of the unpaired branch.
        composer.startReplaceGroup(1269222933)
        val theme = CompiledTheme(composer)
        androidx.tv.material3.Text("Connect DuckTrack", null, white, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
            0, null, theme.typography.titleSmall, composer, 390, 0, 65530)
        val descriptionStyle = theme.typography.bodySmall
        val secondary = ThemeColors.textSecondary
        // The description is fixed text in the secondary colour, shown in both paired and unpaired
        // layouts.
        androidx.tv.material3.Text("Track what you finish watching to your own DuckTrack library — free, private, and owner-run. Off until connected; nothing is sent otherwise.",
            null, secondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, descriptionStyle, composer, 384, 0, 65530)
        val pairing = pairingState.value as DuckTrackPairing?
        val topAlignment = androidx.compose.ui.Alignment.Companion.Top
        // A non-null pairing selects the paired layout. The group key 1269594839 differs from the
        // unpaired branch's, so switching layouts discards the other layout's slots instead of
        // reusing them.
        if (pairing != null) {
            composer.startReplaceGroup(1269594839)
            // Username and device name are passed as-is, possibly null; the connected row decides
            // what to show.
            DuckTrackConnectedRow(pairing.username, pairing.deviceName, composer, 0)
            // The Test and Disconnect buttons sit side by side in a row with small spacing,
            // aligned to the top.
            val rowPolicy = androidx.compose.foundation.layout.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.spacedBy(SettingsDividerSpacing.small), topAlignment, composer, 6)
            val rowHash = composer.compoundKeyHash
            val rowKeyHash = (rowHash xor (rowHash ushr 32)).toInt()
            val rowLocals = composer.currentCompositionLocalMap
            val rowModifier = composer.materialize(modifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            app.guide.LayoutNodeUpdater.set(composer, rowPolicy, setMeasurePolicy)
            app.guide.LayoutNodeUpdater.set(composer, rowLocals, setLocalMap)
            app.guide.LayoutNodeUpdater.set(composer, rowKeyHash, setKeyHash)
            app.guide.LayoutNodeUpdater.reconcile(composer, applyNode)
            app.guide.LayoutNodeUpdater.set(composer, rowModifier, setModifier)
            // The label switches to "Testing…" while the test state is Testing; any other state
            // shows "Test connection".
            val testLabel = if ((testState.value as DuckTrackTestState) is Testing) "Testing…" else "Test connection"
            // Each changedInstance(viewModel) call reads its own slot, in order. Removing one
            // without its remembered value shifts every later slot.
            val testChanged = composer.changedInstance(viewModel)
            var onTest = composer.rememberedValue()
            if (testChanged || onTest === empty) {
                // The paired branch builds its Test handler with kind 2; the unpaired webhook row
                // uses kind 0 with the same view model.
                onTest = PlaybackCollector(viewModel, 2)
                composer.updateRememberedValue(onTest)
            }
            // Flags 0 let the button compare both the changing label and the handler.
            DuckTrackActionButton(testLabel, onTest as () -> Unit, composer, 0)
            val disconnectChanged = composer.changedInstance(viewModel)
            var onDisconnect = composer.rememberedValue()
            if (disconnectChanged || onDisconnect === empty) {
                onDisconnect = PlaybackCollector(viewModel, 3)
                composer.updateRememberedValue(onDisconnect)
            }
            // 6 marks the fixed "Disconnect" label as static; the handler is still compared.
            DuckTrackActionButton("Disconnect", onDisconnect as () -> Unit, composer, 6)
            // Closing the button row here puts the test result message below the buttons in the
            // card's column.
            composer.endNode()
            val testResult = testState.value as DuckTrackTestState
            // Success shows its message in the accent colour, failure in a fixed colour, and any
            // other state draws nothing. Each case has its own group key so switching between them
            // replaces the slots.
            if (testResult is SuccessResult) {
                composer.startReplaceGroup(-1205948206)
                DuckTrackStatusText_RPmYEkk(testResult.message, ThemeColors.accent, composer, 48)
                composer.endReplaceGroup()
            } else if (testResult is Failure) {
                composer.startReplaceGroup(-1205945156)
                // The same colour constant marks pairing errors in the unpaired branch, so
                // failures look alike in both layouts.
                DuckTrackStatusText_RPmYEkk(testResult.message, androidx.compose.ui.graphics.Color(4293227379L), composer, 48)
                composer.endReplaceGroup()
            } else {
                // The idle case still opens and closes an empty group, so the slots after it keep
                // the same position whichever case was shown.
                composer.startReplaceGroup(-1205942678)
                composer.endReplaceGroup()
            }
            val syncEnabled = syncEnabledState.value as Boolean
            val syncMode = syncModeState.value as ChannelSelectionCoroutine?
            val lastSyncedAt = (lastSyncedState.value as Number).toLong()
            val syncing = syncingState.value as Boolean
            val enableChanged = composer.changedInstance(viewModel)
            var onSyncEnabledChange = composer.rememberedValue()
            if (enableChanged || onSyncEnabledChange === empty) {
                // A method reference is a new object each time it is evaluated. Keeping it in a
                // slot lets the sync section's instance check see the same object across passes.
                val setSyncEnabled = viewModel::setDuckTrackSyncEnabled
                composer.updateRememberedValue(setSyncEnabled)
                onSyncEnabledChange = setSyncEnabled
            }
            val syncNowChanged = composer.changedInstance(viewModel)
            var onSyncNow = composer.rememberedValue()
            if (syncNowChanged || onSyncNow === empty) {
                val syncNow = viewModel::syncDuckTrackNow
                composer.updateRememberedValue(syncNow)
                onSyncNow = syncNow
            }
            var onSyncOptions = composer.rememberedValue()
            // No key is needed: showLinkDialog is itself remembered and never replaced, so a
            // handler built from it stays valid for the card's lifetime.
            if (onSyncOptions === empty) {
                onSyncOptions = PlayerActionC(showLinkDialog, 25)
                composer.updateRememberedValue(onSyncOptions)
            }
            DuckTrackLibrarySyncSection(syncEnabled, syncMode, lastSyncedAt, syncing, onSyncEnabledChange as (Boolean) -> Unit,
                onSyncNow as () -> Unit, onSyncOptions as () -> Unit, composer, 1572864)
            // The dialog's group opens on both paths. Group 1264631708 is the empty variant, so
            // closing or opening the dialog replaces its slots.
            if (showLinkDialog.value as Boolean) {
                composer.startReplaceGroup(1271021769)
                var onDismiss = composer.rememberedValue()
                if (onDismiss === empty) {
                    // The dismiss handler is built from showLinkDialog alone, so it is remembered
                    // once without a key.
                    onDismiss = PlayerActionC(showLinkDialog, 26)
                    composer.updateRememberedValue(onDismiss)
                }
                val chooseChanged = composer.changedInstance(viewModel)
                var onChoose = composer.rememberedValue()
                if (chooseChanged || onChoose === empty) {
                    // The choice handler is built from the view model and showLinkDialog, and
                    // rebuilt only when the view model instance changes.
                    onChoose = DispatchLambda(viewModel, 2, showLinkDialog)
                    composer.updateRememberedValue(onChoose)
                }
                // 6 fills the dialog's onDismiss slot as static; onChoose's slot is left at 0 and
                // is compared.
                DuckTrackFirstLinkDialog(onDismiss as () -> Unit, onChoose as (String) -> Unit, composer, 6)
            } else {
                composer.startReplaceGroup(1264631708)
            }
            // These three closes end, in order: the dialog group, the paired group 1269594839, and
            // the card group 1269222933.
            composer.endReplaceGroup()
            composer.endReplaceGroup()
            composer.endReplaceGroup()
        } else {
            // An empty group takes this position in the unpaired layout. Its key differs from the
            // paired group's, so switching layouts replaces those slots.
            composer.startReplaceGroup(1264631708)
            composer.endReplaceGroup()
            // The pairing step decides what shows above the paste section: a code panel, a
            // "requesting" spinner, or the Connect button with an optional error.
            val step = pairStepState.value as CastActionFactoryState
            // A setup step carrying a code and URL shows the code panel; Cancel uses the view
            // model handler of kind 4.
            if (step is ProviderSetupState) {
                composer.startReplaceGroup(-1205909203)
                val stepCode = step.code
                val stepUrl = step.url
                val cancelChanged = composer.changedInstance(viewModel)
                var onCancel = composer.rememberedValue()
                if (cancelChanged || onCancel === empty) {
                    onCancel = PlaybackCollector(viewModel, 4)
                    composer.updateRememberedValue(onCancel)
                }
                // Flags 0 make the panel compare code, URL and onCancel.
                DuckTrackCodePanel(stepCode, stepUrl, onCancel as () -> Unit, composer, 0)
                composer.endReplaceGroup()
            } else if (step == ActivityAction) {
                composer.startReplaceGroup(1271773054)
                val centerAlignment = androidx.compose.ui.Alignment.CenterVertically
                // Medium spacing with vertical centring, matching the waiting row in the code
                // panel.
                val rowPolicy = androidx.compose.foundation.layout.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.spacedBy(medium), centerAlignment, composer, 54)
                val rowHash = composer.compoundKeyHash
                val rowKeyHash = (rowHash xor (rowHash ushr 32)).toInt()
                val rowLocals = composer.currentCompositionLocalMap
                val rowModifier = composer.materialize(modifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                app.guide.LayoutNodeUpdater.set(composer, rowPolicy, setMeasurePolicy)
                app.guide.LayoutNodeUpdater.set(composer, rowLocals, setLocalMap)
                app.guide.LayoutNodeUpdater.set(composer, rowKeyHash, setKeyHash)
                app.guide.LayoutNodeUpdater.reconcile(composer, applyNode)
                app.guide.LayoutNodeUpdater.set(composer, rowModifier, setModifier)
                // This spinner is 20 dp, slightly larger than the code panel's 18.
                androidx.compose.material3.CircularProgressIndicator(modifier.size(20.dp), ThemeColors.accent, 2f, 0L, 0, composer, 438, 24)
                androidx.tv.material3.Text("Requesting a code…", null, white, 0L, null, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, theme.typography.bodyMedium, composer, 390, 0, 65530)
                composer.endNode()
                composer.endReplaceGroup()
            } else {
                // Every other step shows the Connect button. The handler is of kind 5, with the
                // fixed label marked static.
                composer.startReplaceGroup(1272263660)
                val connectChanged = composer.changedInstance(viewModel)
                var onConnect = composer.rememberedValue()
                if (connectChanged || onConnect === empty) {
                    onConnect = PlaybackCollector(viewModel, 5)
                    composer.updateRememberedValue(onConnect)
                }
                DuckTrackActionButton("Connect DuckTrack", onConnect as () -> Unit, composer, 6)
                // An error step also shows its message in the shared failure colour below the
                // Connect button; other steps open an empty group here to keep slot positions
                // stable.
                if (step is ErrorResult) {
                    composer.startReplaceGroup(1272483295)
                    DuckTrackStatusText_RPmYEkk(step.message, androidx.compose.ui.graphics.Color(4293227379L), composer, 48)
                } else {
                    composer.startReplaceGroup(1264631708)
                }
                // The first close ends the error or empty group; the second ends the Connect group
                // 1272263660.
                composer.endReplaceGroup()
                composer.endReplaceGroup()
            }
            // isBlank treats a URL of only spaces as absent, so such a value neither shows the
            // paste section nor the Disconnect button.
            val urlBlank = (webhookUrlState.value as String).isBlank()
            val hasUrl = !urlBlank
            var onTogglePaste = composer.rememberedValue()
            if (onTogglePaste === empty) {
                // The toggle handler is built only from pasteExpanded, which is itself remembered,
                // so it is created once.
                onTogglePaste = PlayerActionC(pasteExpanded, 24)
                composer.updateRememberedValue(onTogglePaste)
            }
            val surfaceDefaults = androidx.tv.material3.ClickableSurfaceDefaults
            // The toggle surface is transparent at rest and 10% white when focused, so it reads as
            // a text link rather than a button.
            TvClickableSurface(onTogglePaste as () -> Unit, null, false,
                surfaceDefaults.shape(androidx.compose.foundation.shape.RoundedCornerShape(AppCorners.control), null, null, null, null, composer, 0, 30),
                surfaceDefaults.colors_oq7We08(androidx.compose.ui.graphics.Color.Transparent, 0L, white.copy(alpha = 0.1f), 0L, 0L, 0L, 0L, 0L, composer, 390, 250), null,
                androidx.tv.material3.ClickableSurfaceDefaults.scale(focusedScale = 1.0f), null, null, null,
                androidx.compose.runtime.internal.rememberComposableLambda(-1177501664, true, app.pin.ToggleLambda(hasUrl, pasteExpanded, 1), composer, 54), composer, 6, 6,
                934)
            // The section is hidden only when it is collapsed and no URL is stored. Example: URL
            // "" and collapsed hides it; a saved URL shows it even while collapsed.
            if (!(pasteExpanded.value as Boolean) && urlBlank) {
                composer.startReplaceGroup(1264631708)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(1273558964)
                // The instruction text uses the secondary colour and bodySmall, matching the card
                // description.
                androidx.tv.material3.Text("Copy your webhook URL from DuckTrack → Settings → Integrations (https://tracker.example/webhook/emby/…) and paste it below.",
                    null, secondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    theme.typography.bodySmall, composer, 384, 0, 65530)
                val currentUrl = webhookUrlState.value as String
                val urlSetterChanged = composer.changedInstance(viewModel)
                var onUrlChange = composer.rememberedValue()
                if (urlSetterChanged || onUrlChange === empty) {
                    // Keeping the setter reference in a slot lets the URL row's instance check see
                    // the same object across passes.
                    val setWebhookUrl = viewModel::setDucktrackWebhookUrl
                    composer.updateRememberedValue(setWebhookUrl)
                    onUrlChange = setWebhookUrl
                }
                // Flags 0 make the row compare both the URL and the setter. A changed URL also
                // resets the row's draft text.
                DuckTrackWebhookUrlRow(currentUrl, onUrlChange as (String) -> Unit, composer, 0)
                val rowPolicy = androidx.compose.foundation.layout.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.spacedBy(SettingsDividerSpacing.small), topAlignment, composer, 6)
                val rowHash = composer.compoundKeyHash
                val rowKeyHash = (rowHash xor (rowHash ushr 32)).toInt()
                val rowLocals = composer.currentCompositionLocalMap
                val rowModifier = composer.materialize(modifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                app.guide.LayoutNodeUpdater.set(composer, rowPolicy, setMeasurePolicy)
                app.guide.LayoutNodeUpdater.set(composer, rowLocals, setLocalMap)
                app.guide.LayoutNodeUpdater.set(composer, rowKeyHash, setKeyHash)
                app.guide.LayoutNodeUpdater.reconcile(composer, applyNode)
                app.guide.LayoutNodeUpdater.set(composer, rowModifier, setModifier)
                // The Test label follows the same Testing rule as the paired branch, reading the
                // same test state.
                val testLabel = if ((testState.value as DuckTrackTestState) is Testing) "Testing…" else "Test connection"
                val testChanged = composer.changedInstance(viewModel)
                var onTest = composer.rememberedValue()
                if (testChanged || onTest === empty) {
                    // Kind 0 is the unpaired Test handler; kind 1 below is the unpaired
                    // Disconnect.
                    onTest = PlaybackCollector(viewModel, 0)
                    composer.updateRememberedValue(onTest)
                }
                DuckTrackActionButton(testLabel, onTest as () -> Unit, composer, 0)
                // Disconnect appears only when a URL is stored. Without one, an empty group with a
                // different key holds the position.
                if (!urlBlank) {
                    composer.startReplaceGroup(1190923289)
                    val disconnectChanged = composer.changedInstance(viewModel)
                    var onDisconnect = composer.rememberedValue()
                    if (disconnectChanged || onDisconnect === empty) {
                        onDisconnect = PlaybackCollector(viewModel, 1)
                        composer.updateRememberedValue(onDisconnect)
                    }
                    DuckTrackActionButton("Disconnect", onDisconnect as () -> Unit, composer, 6)
                } else {
                    composer.startReplaceGroup(1181234022)
                }
                composer.endReplaceGroup()
                // Closing the button row before the result text puts the message below the
                // buttons, as in the paired branch.
                composer.endNode()
                val testResult = testState.value as DuckTrackTestState
                if (testResult is SuccessResult) {
                    composer.startReplaceGroup(-1205808942)
                    DuckTrackStatusText_RPmYEkk(testResult.message, ThemeColors.accent, composer, 48)
                    composer.endReplaceGroup()
                } else if (testResult is Failure) {
                    composer.startReplaceGroup(-1205805892)
                    DuckTrackStatusText_RPmYEkk(testResult.message, androidx.compose.ui.graphics.Color(4293227379L), composer, 48)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-1205803414)
                    composer.endReplaceGroup()
                }
                // Closes the visible-section group 1273558964.
                composer.endReplaceGroup()
            }
            // Closes the card group 1269222933 on the unpaired path.
            composer.endReplaceGroup()
        }
        // Closes the card's column node opened before the title.
        composer.endNode()
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // The restart lambda receives the view model and the original changed value.
        scope.updateScope(ConnectActionInvoker(viewModel, changed, 0) as (androidx.compose.runtime.Composer, Int) -> Unit)
    }
}

/**
 * Shows the "Connected" line and, when known, the device name below it in a column with 2 units of
 * spacing.
 */
private fun DuckTrackConnectedRow(username: String?, deviceName: String?, rawComposer: androidx.compose.runtime.Composer, changed: Int) {
    val composer = rawComposer as androidx.compose.runtime.ComposerImpl
    composer.startRestartGroup(1379430438)
    var dirty = changed
    if ((changed and 6) == 0) {
        // username and deviceName are compared by value, and null compares equal to null.
        dirty = changed or (if (composer.changed(username)) 4 else 2)
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(deviceName)) 32 else 16)
    }
    if (((dirty and 0x13) != 18 || !composer.skipping)) {
        val arrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(2f)
        val modifier = androidx.compose.ui.Modifier
        val columnPolicy = androidx.compose.foundation.layout.columnMeasurePolicy(arrangement, androidx.compose.ui.Alignment.Start, composer, 6)
        val columnHash = composer.compoundKeyHash
        val columnKeyHash = ((columnHash ushr 32) xor columnHash).toInt()
        val columnLocals = composer.currentCompositionLocalMap
        val columnModifier = composer.materialize(modifier)
        val factory = androidx.compose.ui.node.ComposeUiNode.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        app.guide.LayoutNodeUpdater.set(composer, columnPolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
        app.guide.LayoutNodeUpdater.set(composer, columnLocals, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
        app.guide.LayoutNodeUpdater.set(composer, columnKeyHash, androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash)
        app.guide.LayoutNodeUpdater.reconcile(composer, androidx.compose.ui.node.ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
        app.guide.LayoutNodeUpdater.set(composer, columnModifier, androidx.compose.ui.node.ComposeUiNode.SetModifier)
        // A null or blank username falls back to the plain form. Example: "ann" gives "Connected
        // as @ann ✓", while "  " gives "Connected ✓".
        val title = if (username != null && !username.isBlank()) "Connected as @$username ✓" else "Connected ✓"
        val theme = CompiledTheme(composer)
        val titleStyle = theme.typography.bodyLarge
        androidx.tv.material3.Text(title, null, ThemeColors.accent, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle,
            composer, 384, 0, 65530)
        // The device line is drawn only for a non-blank name; otherwise an empty group with a
        // different key holds the position.
        if (deviceName != null && !deviceName.isBlank()) {
            composer.startReplaceGroup(-574562381)
            // The device name is inserted as-is after "This device: ".
            val deviceLabel = "This device: $deviceName"
            val deviceStyle = theme.typography.bodySmall
            androidx.tv.material3.Text(deviceLabel, null, ThemeColors.textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                deviceStyle, composer, 384, 0, 65530)
        } else {
            composer.startReplaceGroup(-585245198)
        }
        // Closes whichever of the two device groups was opened; the endNode after it closes the
        // column.
        composer.endReplaceGroup()
        composer.endNode()
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope { restartComposer: androidx.compose.runtime.Composer, _: Int ->
            DuckTrackConnectedRow(username, deviceName, restartComposer, androidx.compose.runtime.updateChangedFlags(changed or 1))
        }
    }
}

/**
 * Asks how library data should be reconciled on the first link. It offers four options inside the
 * selection dialog, and each option passes a fixed code to onChoose.
 */
private fun DuckTrackFirstLinkDialog(onDismiss: () -> Unit, onChoose: (String) -> Unit, rawComposer: androidx.compose.runtime.Composer, changed: Int) {
    val composer = rawComposer as androidx.compose.runtime.ComposerImpl
    composer.startRestartGroup(41829588)
    var dirty = changed
    if ((changed and 6) == 0) {
        // onDismiss and onChoose are both compared by instance.
        dirty = (if (composer.changedInstance(onDismiss)) 4 else 2) or changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(onChoose)) 32 else 16)
    }
    if (((dirty and 0x13) != 18 || !composer.skipping)) {
        // The dialog takes a fixed title, onDismiss, and a column of content drawn by the lambda
        // below.
        PremiumSelectionDialog("Sync favourites & recents with this account?", onDismiss,
            androidx.compose.runtime.internal.rememberComposableLambda(719340176, true, { _: androidx.compose.foundation.layout.ColumnScope, contentComposer: androidx.compose.runtime.Composer, contentChanged: Int ->
                val inner = contentComposer as androidx.compose.runtime.ComposerImpl
                if (((contentChanged and 0x11) != 16 || !inner.skipping)) {
                    val introStyle = CompiledTheme(inner).typography.bodySmall
                    androidx.tv.material3.Text("DuckTrack can keep your favourite channels, movies and series — and what you've recently watched — in sync with this account across your devices.",
                        null, ThemeColors.textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, introStyle, inner, 384, 0,
                        65530)
                    // Each option's handler is rebuilt only when onChoose changes. inner.changed
                    // is called once per option, so each handler has its own comparison slot.
                    val restoreChanged = inner.changed(onChoose)
                    var onRestore = inner.rememberedValue()
                    val empty = androidx.compose.runtime.Composer.Empty
                    if (restoreChanged || onRestore === empty) {
                        // The four handlers differ only in the first argument: 18, 19, 20 and 21
                        // for restore, upload, merge and clear. Each is built around the same
                        // onChoose.
                        onRestore = FirstLinkChoiceAction(18, onChoose)
                        inner.updateRememberedValue(onRestore)
                    }
                    DuckTrackFirstLinkOption("Restore from Account", "Replace what's on this device with the account's copy.",
                        onRestore as () -> Unit, inner, 54)
                    val uploadChanged = inner.changed(onChoose)
                    var onUpload = inner.rememberedValue()
                    if (uploadChanged || onUpload === empty) {
                        onUpload = FirstLinkChoiceAction(19, onChoose)
                        inner.updateRememberedValue(onUpload)
                    }
                    DuckTrackFirstLinkOption("Upload This Device", "Replace the account's copy with what's on this device.",
                        onUpload as () -> Unit, inner, 54)
                    val mergeChanged = inner.changed(onChoose)
                    var onMerge = inner.rememberedValue()
                    if (mergeChanged || onMerge === empty) {
                        onMerge = FirstLinkChoiceAction(20, onChoose)
                        inner.updateRememberedValue(onMerge)
                    }
                    DuckTrackFirstLinkOption("Merge Both", "Keep everything from both — nothing is removed.", onMerge as () -> Unit, inner,
                        54)
                    val clearChanged = inner.changed(onChoose)
                    var onClear = inner.rememberedValue()
                    if (clearChanged || onClear === empty) {
                        onClear = FirstLinkChoiceAction(21, onChoose)
                        inner.updateRememberedValue(onClear)
                    }
                    DuckTrackFirstLinkOption("Clear & Start Fresh", "Empty both and start over.", onClear as () -> Unit, inner, 54)
                } else {
                    inner.skipToGroupEnd()
                }
            }, composer, 54), composer,
            ((dirty shl 3) and 0x70) or 0x186)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(app.pin.GroupDialogHandler(onDismiss, onChoose, changed, 1) as (androidx.compose.runtime.Composer, Int) -> Unit)
    }
}

/**
 * Draws one full-width option in the first-link dialog: a title over a description on a faintly
 * tinted surface that turns accent-tinted when focused.
 */
private fun DuckTrackFirstLinkOption(title: String, description: String, onClick: () -> Unit, rawComposer: androidx.compose.runtime.Composer, changed: Int) {
    val composer = rawComposer as androidx.compose.runtime.ComposerImpl
    composer.startRestartGroup(-1034715692)
    var dirty = changed
    if ((changed and 6) == 0) {
        dirty = (if (composer.changed(title)) 4 else 2) or changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(description)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        // onClick takes the third slot; because the dialog's handlers are remembered, the instance
        // check normally reports it unchanged.
        dirty = dirty or (if (composer.changedInstance(onClick)) 256 else 128)
    }
    if (((dirty and 0x93) != 146 || !composer.skipping)) {
        val surfaceDefaults = androidx.tv.material3.ClickableSurfaceDefaults
        val shape = surfaceDefaults.shape(androidx.compose.foundation.shape.RoundedCornerShape(AppCorners.control), null, null, null, null, composer, 0, 30)
        // The resting container is 6% white and the focused container 30% accent.
        val colors = surfaceDefaults.colors_oq7We08(androidx.compose.ui.graphics.Color.White.copy(alpha = 0.06f), 0L, ThemeColors.accent.copy(alpha = 0.3f), 0L, 0L, 0L, 0L, 0L,
            composer, 390, 250)
        // The value named border is the focus scale of 1.0, passed in the scale position, so
        // focused options keep their size.
        val border = androidx.tv.material3.ClickableSurfaceDefaults.scale(focusedScale = 1.0f)
        TvClickableSurface(onClick, androidx.compose.ui.Modifier.fillMaxWidth(1.0f), false, shape, colors, null, border, null, null, null,
            androidx.compose.runtime.internal.rememberComposableLambda(814773582, true, { _: androidx.compose.foundation.layout.BoxScope, contentComposer: androidx.compose.runtime.Composer, contentChanged: Int ->
                val inner = contentComposer as androidx.compose.runtime.ComposerImpl
                if (((contentChanged and 0x11) != 16 || !inner.skipping)) {
                    // Medium horizontal and 10 dp vertical padding, with 2 units between the title
                    // and description lines.
                    val paddedModifier = androidx.compose.ui.Modifier.fillMaxWidth(1.0f).padding(horizontal = SettingsDividerSpacing.medium, vertical = 10.dp)
                    val columnPolicy = androidx.compose.foundation.layout.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.spacedBy(2f), androidx.compose.ui.Alignment.Start, inner, 6)
                    val columnHash = inner.compoundKeyHash
                    val columnKeyHash = (columnHash xor (columnHash ushr 32)).toInt()
                    val columnLocals = inner.currentCompositionLocalMap
                    val columnModifier = inner.materialize(paddedModifier)
                    val factory = androidx.compose.ui.node.ComposeUiNode.Constructor
                    inner.startReusableNode()
                    if (inner.inserting) {
                        inner.createNode(factory)
                    } else {
                        inner.useNode()
                    }
                    app.guide.LayoutNodeUpdater.set(inner, columnPolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
                    app.guide.LayoutNodeUpdater.set(inner, columnLocals, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
                    app.guide.LayoutNodeUpdater.set(inner, columnKeyHash, androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash)
                    app.guide.LayoutNodeUpdater.reconcile(inner, androidx.compose.ui.node.ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                    app.guide.LayoutNodeUpdater.set(inner, columnModifier, androidx.compose.ui.node.ComposeUiNode.SetModifier)
                    val theme = CompiledTheme(inner)
                    val titleStyle = theme.typography.bodyLarge
                    androidx.tv.material3.Text(title, null, androidx.compose.ui.graphics.Color.White, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle,
                        inner, 384, 0, 65530)
                    val descriptionStyle = theme.typography.bodySmall
                    androidx.tv.material3.Text(description, null, ThemeColors.textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, descriptionStyle, inner, 384, 0, 65530)
                    inner.endNode()
                } else {
                    inner.skipToGroupEnd()
                }
            }, composer, 54), composer,
            ((dirty shr 6) and 0xe) or 0x30, 6, 932)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope { restartComposer: androidx.compose.runtime.Composer, _: Int ->
            DuckTrackFirstLinkOption(title, description, onClick, restartComposer, androidx.compose.runtime.updateChangedFlags(changed or 1))
        }
    }
}

/**
 * Draws the library-sync section of a paired card: header, a description that changes with the
 * toggle, the On/Off toggle, mode and last-synced rows, and a row with Sync now, Sync options and
 * a spinner.
 */
internal fun DuckTrackLibrarySyncSection(enabled: Boolean, mode: ChannelSelectionCoroutine?, lastSyncedAt: Long, syncing: Boolean,
        onEnabledChange: (Boolean) -> Unit, onSyncNow: () -> Unit, onSyncOptions: () -> Unit, rawComposer: androidx.compose.runtime.Composer, changed: Int) {
    val composer = rawComposer as androidx.compose.runtime.ComposerImpl
    composer.startRestartGroup(-1173699507)
    var dirty = changed
    if ((changed and 6) == 0) {
        dirty = (if (composer.changed(enabled)) 4 else 2) or changed
    }
    if ((changed and 0x30) == 0) {
        // mode is compared by ordinal, with null mapped to -1, so switching between null and any
        // mode counts as a change.
        dirty = dirty or (if (composer.changed(mode?.ordinal ?: -1)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(lastSyncedAt)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changed(syncing)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changedInstance(onEnabledChange)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composer.changedInstance(onSyncNow)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composer.changedInstance(onSyncOptions)) 1048576 else 524288)
    }
    // 0x92493 is bit 0 plus the low bit of all seven slots; 599186 = 2 + 16 + 128 + 1024 + 8192 +
    // 65536 + 524288, every slot unchanged. A static slot (6) also has that low bit set, so it
    // never blocks skipping.
    if (((dirty and 0x92493) != 599186 || !composer.skipping)) {
        val modifier = androidx.compose.ui.Modifier
        val topPadded = modifier.fillMaxWidth(1.0f).padding(top = SettingsDividerSpacing.medium)
        val columnPolicy = androidx.compose.foundation.layout.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.spacedBy(8f), androidx.compose.ui.Alignment.Start, composer, 6)
        val columnHash = composer.compoundKeyHash
        val columnLocals = composer.currentCompositionLocalMap
        val columnModifier = composer.materialize(topPadded)
        val columnKeyHash = (columnHash xor (columnHash ushr 32)).toInt()
        val factory = androidx.compose.ui.node.ComposeUiNode.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy
        app.guide.LayoutNodeUpdater.set(composer, columnPolicy, setMeasurePolicy)
        val setLocalMap = androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals
        app.guide.LayoutNodeUpdater.set(composer, columnLocals, setLocalMap)
        val setKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
        app.guide.LayoutNodeUpdater.set(composer, columnKeyHash, setKeyHash)
        val applyNode = androidx.compose.ui.node.ComposeUiNode.ApplyOnDeactivatedNodeAssertion
        app.guide.LayoutNodeUpdater.reconcile(composer, applyNode)
        val setModifier = androidx.compose.ui.node.ComposeUiNode.SetModifier
        app.guide.LayoutNodeUpdater.set(composer, columnModifier, setModifier)
        val theme = CompiledTheme(composer)
        val headerStyle = theme.typography.titleSmall
        androidx.tv.material3.Text("Library Sync", null, androidx.compose.ui.graphics.Color.White, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
            0, null, headerStyle, composer, 390, 0, 65530)
        // Only the last sentence depends on enabled: "Changes sync automatically." when on, "Turn
        // this on to start syncing." when off.
        val description = "Your ⭐ favourites and recently-watched list are stored on your DuckTrack account so they follow you to your other devices. " +
            (if (enabled) "Changes sync automatically." else "Turn this on to start syncing.")
        val descriptionStyle = theme.typography.bodySmall
        androidx.tv.material3.Text(description, null, ThemeColors.textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            descriptionStyle, composer, 384, 0, 65530)
        // The toggle handler is rebuilt when enabled's slot reads 4 or onEnabledChange's reads
        // 16384. A static slot (6) never equals 4, so a static parameter never triggers a rebuild.
        val toggleChanged = ((dirty and 0xe) == 4) or ((dirty and 0xe000) == 16384)
        var onToggle = composer.rememberedValue()
        val empty = androidx.compose.runtime.Composer.Empty
        if (toggleChanged || onToggle === empty) {
            // The handler captures both the callback and the current enabled value; without the
            // rebuild above it would keep acting on a stale enabled value.
            onToggle = ToggleLambdaFactory(onEnabledChange, enabled, 6)
            composer.updateRememberedValue(onToggle)
        }
        // enabled's slot is shifted up 3 into the toggle row's checked slot, and 6 marks the fixed
        // label as static. Example: changed enabled gives 4, shifted to 32, "different" for
        // checked.
        DuckTrackToggleRow("Sync favourites & recents", enabled, onToggle as () -> Unit, composer, ((dirty shl 3) and 0x70) or 6)
        // Every mode has its own label and null shows "Not chosen yet"; a new enum constant would
        // need a branch here for the when to compile.
        val modeLabel = when (mode) {
            ChannelSelectionCoroutine.RestoreRemote -> "Restored from account"
            ChannelSelectionCoroutine.UploadLocal -> "Uploaded this device"
            ChannelSelectionCoroutine.MergeBoth -> "Merge (add-only)"
            ChannelSelectionCoroutine.ClearBoth -> "Cleared, start fresh"
            null -> "Not chosen yet"
        }
        DuckTrackSyncStatusRow("Mode", modeLabel, composer, 6)
        // Zero or any negative timestamp shows "Never"; only positive values are formatted.
        val lastSyncedLabel = if (lastSyncedAt <= 0L) {
            "Never"
        } else {
            // Style 2 is DateFormat.MEDIUM for the date and 3 is SHORT for the time, in the
            // default locale; a formatter is created on each pass that reaches this branch.
            DateFormat.getDateTimeInstance(2, 3).format(Date(lastSyncedAt))
        }
        DuckTrackSyncStatusRow("Last synced", lastSyncedLabel, composer, 6)
        val rowPolicy = androidx.compose.foundation.layout.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.spacedBy(SettingsDividerSpacing.small), androidx.compose.ui.Alignment.CenterVertically, composer, 54)
        val rowHash = composer.compoundKeyHash
        val rowKeyHash = (rowHash xor (rowHash ushr 32)).toInt()
        val rowLocals = composer.currentCompositionLocalMap
        val rowModifier = composer.materialize(modifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        app.guide.LayoutNodeUpdater.set(composer, rowPolicy, setMeasurePolicy)
        app.guide.LayoutNodeUpdater.set(composer, rowLocals, setLocalMap)
        app.guide.LayoutNodeUpdater.set(composer, rowKeyHash, setKeyHash)
        app.guide.LayoutNodeUpdater.reconcile(composer, applyNode)
        app.guide.LayoutNodeUpdater.set(composer, rowModifier, setModifier)
        val syncLabel = if (syncing) "Syncing…" else "Sync now"
        // The sync handler is rebuilt when onSyncNow's slot reads 131072 or syncing's reads 2048,
        // so it always captures the current syncing flag.
        val syncChanged = ((dirty and 0x70000) == 131072) or ((dirty and 0x1c00) == 2048)
        var onSync = composer.rememberedValue()
        if (syncChanged || onSync === empty) {
            // The handler is built from the syncing flag, a fixed 9 and onSyncNow.
            onSync = SuspendSyncLambda(syncing, 9, onSyncNow)
            composer.updateRememberedValue(onSync)
        }
        // The label reads "Syncing…" while syncing and "Sync now" otherwise; flags 0 make the
        // button compare both.
        DuckTrackActionButton(syncLabel, onSync as () -> Unit, composer, 0)
        // onSyncOptions's slot (bits 19–21) is shifted down 15 into the button's onClick slot.
        // Example: the card passes 1572864, and 1572864 shr 15 and 0x70 = 48, so onClick arrives
        // as static.
        DuckTrackActionButton("Sync options", onSyncOptions, composer, ((dirty shr 15) and 0x70) or 6)
        // The 18 dp spinner is shown only while syncing; otherwise an empty group with another key
        // keeps slot positions stable.
        if (syncing) {
            composer.startReplaceGroup(1836525980)
            androidx.compose.material3.CircularProgressIndicator(modifier.size(18.dp), ThemeColors.accent, 2f, 0L, 0, composer, 438, 24)
        } else {
            composer.startReplaceGroup(1821768027)
        }
        composer.endReplaceGroup()
        // The first endNode closes the button row and the second closes the section column.
        composer.endNode()
        composer.endNode()
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope { restartComposer: androidx.compose.runtime.Composer, _: Int ->
            DuckTrackLibrarySyncSection(enabled, mode, lastSyncedAt, syncing, onEnabledChange, onSyncNow, onSyncOptions, restartComposer,
                androidx.compose.runtime.updateChangedFlags(changed or 1))
        }
    }
}

/**
 * Draws one full-width status message in bodySmall with the given colour, which arrives as a Long.
 */
private fun DuckTrackStatusText_RPmYEkk(text: String, color: Long, rawComposer: androidx.compose.runtime.Composer, changed: Int) {
    val composer = rawComposer as androidx.compose.runtime.ComposerImpl
    composer.startRestartGroup(-1619727726)
    var dirty = changed
    if ((changed and 6) == 0) {
        dirty = changed or (if (composer.changed(text)) 4 else 2)
    }
    if ((changed and 0x30) == 0) {
        // The colour is compared as its raw Long, so two values are equal only when their bits
        // match.
        dirty = dirty or (if (composer.changed(color)) 32 else 16)
    }
    if (((dirty and 0x13) != 18 || !composer.skipping)) {
        val style = CompiledTheme(composer).typography.bodySmall
        // The message's slot passes straight through. 0x30 marks the full-width modifier as
        // static, and the colour slot is shifted up 3 into bits 7–9, the Text's colour slot.
        androidx.tv.material3.Text(text, androidx.compose.ui.Modifier.fillMaxWidth(1.0f), color, 0L, null, null, null, 0L, null, null, 0L, 0, false,
            0, 0, null, style, composer, (dirty and 0xe) or 0x30 or ((dirty shl 3) and 0x380), 0, 65528)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope { restartComposer: androidx.compose.runtime.Composer, _: Int ->
            DuckTrackStatusText_RPmYEkk(text, color, restartComposer, androidx.compose.runtime.updateChangedFlags(changed or 1))
        }
    }
}

/** [DuckTrackStatusText_RPmYEkk] with the colour as its callers pass it, a [androidx.compose.ui.graphics.Color]. */
private fun DuckTrackStatusText_RPmYEkk(text: String, color: androidx.compose.ui.graphics.Color, rawComposer: androidx.compose.runtime.Composer, changed: Int) {
    // The colour's value is converted to Long and everything else passes through. The card's
    // callers pass 48 = 6 shl 3, marking the colour as static while the message is compared.
    DuckTrackStatusText_RPmYEkk(text, color.value.toLong(), rawComposer, changed)
}

/**
 * Draws a label-and-value row across the full width: the label on the left in the secondary
 * colour, the value on the right in white.
 */
private fun DuckTrackSyncStatusRow(label: String, value: String, rawComposer: androidx.compose.runtime.Composer, changed: Int) {
    val composer = rawComposer as androidx.compose.runtime.ComposerImpl
    composer.startRestartGroup(-1769939822)
    var dirty = changed
    if ((changed and 6) == 0) {
        dirty = changed or (if (composer.changed(label)) 4 else 2)
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(value)) 32 else 16)
    }
    if (((dirty and 0x13) != 18 || !composer.skipping)) {
        val rowPadding = androidx.compose.ui.Modifier.fillMaxWidth(1.0f).padding(horizontal = SettingsDividerSpacing.small)
        // SpaceBetween pushes the two texts to opposite edges, with small horizontal padding at
        // both ends.
        val rowPolicy = androidx.compose.foundation.layout.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.SpaceBetween, androidx.compose.ui.Alignment.CenterVertically, composer, 54)
        val rowHash = composer.compoundKeyHash
        val rowKeyHash = ((rowHash ushr 32) xor rowHash).toInt()
        val rowLocals = composer.currentCompositionLocalMap
        val rowModifier = composer.materialize(rowPadding)
        val factory = androidx.compose.ui.node.ComposeUiNode.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        app.guide.LayoutNodeUpdater.set(composer, rowPolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
        app.guide.LayoutNodeUpdater.set(composer, rowLocals, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
        app.guide.LayoutNodeUpdater.set(composer, rowKeyHash, androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash)
        app.guide.LayoutNodeUpdater.reconcile(composer, androidx.compose.ui.node.ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
        app.guide.LayoutNodeUpdater.set(composer, rowModifier, androidx.compose.ui.node.ComposeUiNode.SetModifier)
        val theme = CompiledTheme(composer)
        val labelStyle = theme.typography.bodySmall
        androidx.tv.material3.Text(label, null, ThemeColors.textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle,
            composer, (dirty and 0xe) or 0x180, 0, 65530)
        val valueStyle = theme.typography.bodySmall
        androidx.tv.material3.Text(value, null, androidx.compose.ui.graphics.Color.White, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, valueStyle,
            composer, ((dirty shr 3) and 0xe) or 0x180, 0, 65530)
        composer.endNode()
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope { restartComposer: androidx.compose.runtime.Composer, _: Int ->
            DuckTrackSyncStatusRow(label, value, restartComposer, androidx.compose.runtime.updateChangedFlags(changed or 1))
        }
    }
}

/**
 * Draws a full-width toggle surface with the label on the left and "On" or "Off" on the right. The
 * surface is 6% white at rest and 14% when focused.
 */
private fun DuckTrackToggleRow(label: String, checked: Boolean, onClick: () -> Unit, rawComposer: androidx.compose.runtime.Composer, changed: Int) {
    val composer = rawComposer as androidx.compose.runtime.ComposerImpl
    composer.startRestartGroup(-1604654144)
    var dirty = changed
    if ((changed and 6) == 0) {
        dirty = (if (composer.changed(label)) 4 else 2) or changed
    }
    if ((changed and 0x30) == 0) {
        // checked is compared by value, so flipping it recomposes the row and updates both the
        // state text and its colour.
        dirty = dirty or (if (composer.changed(checked)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(onClick)) 256 else 128)
    }
    if (((dirty and 0x93) != 146 || !composer.skipping)) {
        val surfaceDefaults = androidx.tv.material3.ClickableSurfaceDefaults
        val shape = surfaceDefaults.shape(androidx.compose.foundation.shape.RoundedCornerShape(AppCorners.control), null, null, null, null, composer, 0, 30)
        val white = androidx.compose.ui.graphics.Color.White
        val colors = surfaceDefaults.colors_oq7We08(white.copy(alpha = 0.06f), 0L, white.copy(alpha = 0.14f), 0L, 0L, 0L, 0L, 0L, composer, 390, 250)
        val border = androidx.tv.material3.ClickableSurfaceDefaults.scale(focusedScale = 1.0f)
        TvClickableSurface(onClick, androidx.compose.ui.Modifier.fillMaxWidth(1.0f), false, shape, colors, null, border, null, null, null,
            androidx.compose.runtime.internal.rememberComposableLambda(1231794182, true, { _: androidx.compose.foundation.layout.BoxScope, contentComposer: androidx.compose.runtime.Composer, contentChanged: Int ->
                val inner = contentComposer as androidx.compose.runtime.ComposerImpl
                if (((contentChanged and 0x11) != 16 || !inner.skipping)) {
                    val fillWidth = androidx.compose.ui.Modifier.fillMaxWidth(1.0f)
                    val medium = SettingsDividerSpacing.medium
                    val paddedModifier = fillWidth.padding(horizontal = medium, vertical = medium)
                    val rowPolicy = androidx.compose.foundation.layout.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.SpaceBetween, androidx.compose.ui.Alignment.CenterVertically, inner, 54)
                    val rowHash = inner.compoundKeyHash
                    val rowKeyHash = (rowHash xor (rowHash ushr 32)).toInt()
                    val rowLocals = inner.currentCompositionLocalMap
                    val rowModifier = inner.materialize(paddedModifier)
                    val factory = androidx.compose.ui.node.ComposeUiNode.Constructor
                    inner.startReusableNode()
                    if (inner.inserting) {
                        inner.createNode(factory)
                    } else {
                        inner.useNode()
                    }
                    app.guide.LayoutNodeUpdater.set(inner, rowPolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
                    app.guide.LayoutNodeUpdater.set(inner, rowLocals, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
                    app.guide.LayoutNodeUpdater.set(inner, rowKeyHash, androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash)
                    app.guide.LayoutNodeUpdater.reconcile(inner, androidx.compose.ui.node.ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                    app.guide.LayoutNodeUpdater.set(inner, rowModifier, androidx.compose.ui.node.ComposeUiNode.SetModifier)
                    val theme = CompiledTheme(inner)
                    val labelStyle = theme.typography.bodyMedium
                    androidx.tv.material3.Text(label, null, androidx.compose.ui.graphics.Color.White, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle,
                        inner, 384, 0, 65530)
                    // "On" is drawn in the accent colour and "Off" in the secondary colour.
                    val stateLabel = if (checked) "On" else "Off"
                    val stateStyle = theme.typography.labelMedium
                    androidx.tv.material3.Text(stateLabel, null, if (checked) ThemeColors.accent else ThemeColors.textSecondary, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, stateStyle, inner, 0, 0, 65530)
                    inner.endNode()
                } else {
                    inner.skipToGroupEnd()
                }
            }, composer, 54), composer,
            ((dirty shr 6) and 0xe) or 0x30, 6, 932)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope { restartComposer: androidx.compose.runtime.Composer, _: Int ->
            DuckTrackToggleRow(label, checked, onClick, restartComposer, androidx.compose.runtime.updateChangedFlags(changed or 1))
        }
    }
}

/**
 * Shows the stored webhook URL with an Edit control and switches to an inline text field while
 * editing. The field works on a remembered draft that is reset whenever the caller's url changes.
 */
private fun DuckTrackWebhookUrlRow(url: String, onUrlChange: (String) -> Unit, rawComposer: androidx.compose.runtime.Composer, changed: Int) {
    val composer = rawComposer as androidx.compose.runtime.ComposerImpl
    composer.startRestartGroup(1245552855)
    var dirty = changed
    if ((changed and 6) == 0) {
        dirty = changed or (if (composer.changed(url)) 4 else 2)
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(onUrlChange)) 32 else 16)
    }
    if (((dirty and 0x13) != 18 || !composer.skipping)) {
        // urlBits equal to 4 means the runtime reported a new url this pass.
        val urlBits = dirty and 0xe
        val urlChanged = urlBits == 4
        var draftValue = composer.rememberedValue()
        val empty = androidx.compose.runtime.Composer.Empty
        if (urlChanged || draftValue === empty) {
            // The draft is replaced with the incoming url whenever url changes, so an external
            // update overwrites any unsaved typing.
            draftValue = androidx.compose.runtime.mutableStateOf(url)
            composer.updateRememberedValue(draftValue)
        }
        val draft = draftValue as androidx.compose.runtime.MutableState<Any?>
        var editingValue = composer.rememberedValue()
        if (editingValue === empty) {
            // editing starts false and is kept for as long as the row stays in composition; the
            // Edit surface's handler is built from it.
            editingValue = androidx.compose.runtime.mutableStateOf(false)
            composer.updateRememberedValue(editingValue)
        }
        val editing = editingValue as androidx.compose.runtime.MutableState<Any?>
        // The requester is created once and reused, so the field's focusRequester modifier and the
        // focus effect share one instance.
        val storedFocus = composer.rememberedValue()
        // Remembered focus requester for the text field
        val focusRequester = (if (storedFocus === empty) androidx.compose.ui.focus.FocusRequester().also { composer.updateRememberedValue(it) } else storedFocus) as androidx.compose.ui.focus.FocusRequester
        val arrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(6f)
        val modifier = androidx.compose.ui.Modifier
        val columnPolicy = androidx.compose.foundation.layout.columnMeasurePolicy(arrangement, androidx.compose.ui.Alignment.Start, composer, 6)
        val columnHash = composer.compoundKeyHash
        val columnKeyHash = (columnHash xor (columnHash ushr 32)).toInt()
        val columnLocals = composer.currentCompositionLocalMap
        val columnModifier = composer.materialize(modifier)
        val factory = androidx.compose.ui.node.ComposeUiNode.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        app.guide.LayoutNodeUpdater.set(composer, columnPolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
        app.guide.LayoutNodeUpdater.set(composer, columnLocals, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
        app.guide.LayoutNodeUpdater.set(composer, columnKeyHash, androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash)
        app.guide.LayoutNodeUpdater.reconcile(composer, androidx.compose.ui.node.ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
        app.guide.LayoutNodeUpdater.set(composer, columnModifier, androidx.compose.ui.node.ComposeUiNode.SetModifier)
        val theme = CompiledTheme(composer)
        val labelStyle = theme.typography.bodyMedium
        val white = androidx.compose.ui.graphics.Color.White
        // The "Webhook URL" heading is fixed text, drawn in both the editing and viewing states.
        androidx.tv.material3.Text("Webhook URL", null, white, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            null, labelStyle, composer, 390, 0, 65530)
        // While editing, the field is shown. Leaving editing removes this group, which cancels its
        // effect, and re-entering launches a new one.
        if (editing.value as Boolean) {
            composer.startReplaceGroup(1841013524)
            var focusEffect = composer.rememberedValue()
            if (focusEffect === empty) {
                focusEffect = ValueSetterLambda(focusRequester, null)
                composer.updateRememberedValue(focusEffect)
            }
            // Keyed on Unit inside the editing group, the effect runs once each time editing
            // becomes true.
            androidx.compose.runtime.LaunchedEffect(Unit, focusEffect as Function2<Any?, Any?, Any?>, composer, 6)
            val text = draft.value as String
            val fieldStyle = theme.typography.bodyMedium.copy(color = white)
            val cursorBrush = androidx.compose.ui.graphics.SolidColor(ThemeColors.accent)
            // The field has a 10% white rounded background with medium padding, and carries the
            // shared focus requester.
            val fieldModifier = (modifier.fillMaxWidth(1.0f).background(white.copy(alpha = 0.1f), androidx.compose.foundation.shape.RoundedCornerShape(AppCorners.control)).padding(SettingsDividerSpacing.medium)).focusRequester(focusRequester)
            // Uses or so composer.changed(draft) is evaluated on every pass. Short-circuiting
            // would skip that slot whenever url had changed.
            val keyHandlerChanged = (urlBits == 4) or composer.changed(draft) or ((dirty and 0x70) == 32)
            var keyHandler = composer.rememberedValue()
            if (keyHandlerChanged || keyHandler === empty) {
                // The key handler is built from url, the setter, the draft and the editing flag,
                // and rebuilt when the url, the draft State or the setter changes.
                val handler = MultiViewState2(url, onUrlChange, draft, editing, 0)
                composer.updateRememberedValue(handler)
                keyHandler = handler
            }
            // onPreviewKeyEvent sees each key event before the text field handles it, so the
            // handler can act on keys before the field consumes them.
            val keyModifier = fieldModifier.onPreviewKeyEvent(keyHandler as Function1<androidx.compose.ui.input.key.KeyEvent, Boolean>)
            val draftChanged = composer.changed(draft)
            var onValueChange = composer.rememberedValue()
            if (draftChanged || onValueChange === empty) {
                // The value-change handler is built from the draft State and rebuilt only if that
                // State object changes.
                onValueChange = ConditionalActionLambda(draft, 17)
                composer.updateRememberedValue(onValueChange)
            }
            // The field shows the draft's text in single-line mode, with white bodyMedium text and
            // an accent cursor.
            androidx.compose.foundation.text.BasicTextField(text, onValueChange as (String) -> Unit, keyModifier, false, false, fieldStyle, null, null, true, 0, 0, null, null,
                null, cursorBrush, null, composer, 100663296, 24576, 48856)
            composer.endReplaceGroup()
        } else {
            // Outside editing, the row shows a surface that sets up editing when clicked; its
            // handler is built from editing alone and remembered once.
            composer.startReplaceGroup(1841935030)
            val surfaceDefaults = androidx.tv.material3.ClickableSurfaceDefaults
            val shape = surfaceDefaults.shape(androidx.compose.foundation.shape.RoundedCornerShape(AppCorners.control), null, null, null, null, composer, 0, 30)
            val colors = surfaceDefaults.colors_oq7We08(white.copy(alpha = 0.06f), 0L, white.copy(alpha = 0.14f), 0L, 0L, 0L, 0L, 0L, composer, 390,
                250)
            val border = androidx.tv.material3.ClickableSurfaceDefaults.scale(focusedScale = 1.0f)
            val fillWidth = modifier.fillMaxWidth(1.0f)
            var onEdit = composer.rememberedValue()
            if (onEdit === empty) {
                onEdit = PlayerActionC(editing, 23)
                composer.updateRememberedValue(onEdit)
            }
            TvClickableSurface(onEdit as () -> Unit, fillWidth, false, shape, colors, null, border, null, null, null,
                androidx.compose.runtime.internal.rememberComposableLambda(1760179267, true, { _: androidx.compose.foundation.layout.BoxScope, contentComposer: androidx.compose.runtime.Composer, contentChanged: Int ->
                    val inner = contentComposer as androidx.compose.runtime.ComposerImpl
                    if (((contentChanged and 0x11) != 16 || !inner.skipping)) {
                        val innerFill = androidx.compose.ui.Modifier.fillMaxWidth(1.0f)
                        val medium = SettingsDividerSpacing.medium
                        val paddedModifier = innerFill.padding(horizontal = medium, vertical = medium)
                        val rowPolicy = androidx.compose.foundation.layout.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.SpaceBetween, androidx.compose.ui.Alignment.CenterVertically, inner, 54)
                        val rowHash = inner.compoundKeyHash
                        val rowKeyHash = (rowHash xor (rowHash ushr 32)).toInt()
                        val rowLocals = inner.currentCompositionLocalMap
                        val rowModifier = inner.materialize(paddedModifier)
                        val rowFactory = androidx.compose.ui.node.ComposeUiNode.Constructor
                        inner.startReusableNode()
                        if (inner.inserting) {
                            inner.createNode(rowFactory)
                        } else {
                            inner.useNode()
                        }
                        app.guide.LayoutNodeUpdater.set(inner, rowPolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
                        app.guide.LayoutNodeUpdater.set(inner, rowLocals, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
                        app.guide.LayoutNodeUpdater.set(inner, rowKeyHash, androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash)
                        app.guide.LayoutNodeUpdater.reconcile(inner, androidx.compose.ui.node.ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                        app.guide.LayoutNodeUpdater.set(inner, rowModifier, androidx.compose.ui.node.ComposeUiNode.SetModifier)
                        val current = draft.value as String
                        // A blank draft shows the placeholder "(not connected — press OK to
                        // paste)" in the secondary colour. Any other draft is shown in white.
                        val displayText = if (current.isBlank()) "(not connected — press OK to paste)" else current
                        val innerTheme = CompiledTheme(inner)
                        val valueStyle = innerTheme.typography.bodyMedium
                        androidx.tv.material3.Text(displayText, null, if ((draft.value as String).isBlank()) ThemeColors.textSecondary else androidx.compose.ui.graphics.Color.White, 0L,
                            null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, valueStyle, inner, 0, 0, 65530)
                        val editStyle = innerTheme.typography.labelMedium
                        // "Edit ▸" sits at the right edge in the accent colour because the row
                        // uses SpaceBetween.
                        androidx.tv.material3.Text("Edit ▸", null, ThemeColors.accent, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                            0, null, editStyle, inner, 390, 0, 65530)
                        inner.endNode()
                    } else {
                        inner.skipToGroupEnd()
                    }
                }, composer, 54), composer, 54, 6, 932)
            composer.endReplaceGroup()
        }
        composer.endNode()
    } else {
        composer.skipToGroupEnd()
    }
    // As elsewhere, the restart lambda re-runs the row with bit 0 set; the remembered draft,
    // editing flag and focus requester keep their slots.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope { restartComposer: androidx.compose.runtime.Composer, _: Int ->
            DuckTrackWebhookUrlRow(url, onUrlChange, restartComposer, androidx.compose.runtime.updateChangedFlags(changed or 1))
        }
    }
}

/**
 * The paste toggle's label, the content of the card's "Paste URL instead" surface (app.pin.ToggleLambda's branch 1):
 * the arrow shows collapsed only while the section is not expanded and no URL is stored.
 */
fun ConnectCardPasteToggle(hasUrl: Boolean, pasteExpanded: androidx.compose.runtime.MutableState<Any?>, scope: androidx.compose.foundation.layout.BoxScope,
    contentComposer: androidx.compose.runtime.Composer, contentChanged: Int): Any {
    val inner = contentComposer as androidx.compose.runtime.ComposerImpl
    // Same content-lambda check as the card's other surfaces: the label is redrawn unless the
    // composer is skipping with bit 16 set and bit 0 clear.
    if (((contentChanged and 0x11) != 16 || !inner.skipping)) {
        // The card's check is the same: a saved URL keeps the paste section visible whatever pasteExpanded says.
        val toggleLabel = if (!(pasteExpanded.value as Boolean) && !hasUrl) "Paste URL instead ▸"
        else "Paste URL instead ▾"
        val padding = 6f
        // 6 dp padding on all sides gives the link-style toggle a focus area larger than its text.
        val paddedModifier = androidx.compose.ui.Modifier.padding(horizontal = padding.dp, vertical = padding.dp)
        val toggleStyle = CompiledTheme(inner).typography.labelMedium
        androidx.tv.material3.Text(toggleLabel, paddedModifier, ThemeColors.accent, 0L, null, null, null, 0L, null, null, 0L, 0,
            false, 0, 0, null, toggleStyle, inner, 432, 0, 65528)
    } else {
        inner.skipToGroupEnd()
    }
    // The content returns Unit typed as Any to fit the composable-lambda shape its caller expects.
    return Unit
}

/** The first-link dialog's restart (app.pin.GroupDialogHandler's kind 1): the dialog again with its changed bits forced on. */
fun FirstLinkDialog(onDismiss: () -> Unit, onChoose: (String) -> Unit, rawComposer: androidx.compose.runtime.Composer, changed: Int) =
    DuckTrackFirstLinkDialog(onDismiss, onChoose, rawComposer, androidx.compose.runtime.updateChangedFlags(changed or 1))

/**
 * A first-link option's content in its surface (the compiled ScreenRouter, kind 6; the option's surface content):
 * [title] over [description], padded across the width.
 */
@androidx.compose.runtime.Composable
fun FirstLinkOptionContent(title: String, description: String, scope: androidx.compose.foundation.layout.BoxScope): Any {
    // Lays out the same column as the option surface's content: full width, medium horizontal and
    // 10 dp vertical padding, 2 dp between lines. Styles come from MaterialTheme.typography rather
    // than CompiledTheme.
    androidx.compose.foundation.layout.Column(
        androidx.compose.ui.Modifier.fillMaxWidth(1.0f).padding(horizontal = SettingsDividerSpacing.medium, vertical = 10.dp),
        verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(2.dp),
    ) {
        // The title is white bodyLarge and the description secondary bodySmall, the same pairing
        // the option surface draws.
        androidx.tv.material3.Text(title, color = androidx.compose.ui.graphics.Color.White, style = androidx.tv.material3.MaterialTheme.typography.bodyLarge)
        androidx.tv.material3.Text(description, color = ThemeColors.textSecondary, style = androidx.tv.material3.MaterialTheme.typography.bodySmall)
    }
    // Returns Unit typed as Any, like the paste-toggle content above.
    return Unit
}
