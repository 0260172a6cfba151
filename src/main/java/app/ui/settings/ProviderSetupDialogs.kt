package app.ui.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.focus.focusRequester

/** The provider setup dialogs' pieces, as their compiled content lambdas call them. */
object ProviderSetupDialogs {
    /** A recording's row: its programme (else channel) and channel, marked while [selected]; OK runs [onClick] (the compiled SelectionComposableRouter). */
    @JvmStatic
    @Composable
    fun recordingItemRow(item: com.bririro.domain.model.RecordingItem, selected: Boolean, onClick: () -> Unit) = RecordingItemRow(item, selected, onClick)

    /** A setup dialog's title over its explanation (the compiled restart lambda ScreenLambda, kind 3). */
    @JvmStatic
    @Composable
    fun TextPair(title: String, subtitle: String, modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier) {
        androidx.compose.foundation.layout.Column(modifier = modifier) {
            androidx.tv.material3.Text(title, style = androidx.tv.material3.MaterialTheme.typography.titleMedium)
            androidx.tv.material3.Text(subtitle, color = app.ui.theme.AppColors.textSecondary, style = androidx.tv.material3.MaterialTheme.typography.bodySmall)
        }
    }

    /** A setup dialog's OK and Cancel pair in its button row (NavigationLambda3's row kind). */
    @JvmStatic
    @Composable
    fun dialogButtonsRow(onConfirm: () -> Unit, onDismiss: () -> Unit, scope: RowScope): Any {
        app.ui.compose.VodScreenComponents.actionButtons(onConfirm, onDismiss)
        return Unit
    }

    /**
     * A provider setup dialog (VodBrowseOptionsDialogLambda, kind 1): [title], each of [items] as a row that picks it
     * ([onSelect]), then the dialog's [content]. Back or outside closes it ([onDismiss], with no item). The other
     * callbacks go on to the content's own controls, which the caller draws in [content].
     */
    /** [ProviderSetupDialog]Body in the compiled form its Java restart lambda calls: the caller's composer and changed flags last. */
    @JvmStatic
    fun ProviderSetupDialog(items: List<*>, title: String, onSelect: (Any?) -> Unit, onDismiss: (Any?) -> Unit, onEdit: (Any?) -> Unit, onDelete: (Any?) -> Unit, onMoveUp: (Any?) -> Unit, onMoveDown: (Any?) -> Unit, onToggle: (Any?) -> Unit, content: @Composable () -> Unit, composer: androidx.compose.runtime.Composer, changed: Int) {
        val body: @Composable () -> Unit = { ProviderSetupDialogBody(items, title, onSelect, onDismiss, onEdit, onDelete, onMoveUp, onMoveDown, onToggle, content) }
        @Suppress("UNCHECKED_CAST")
        (body as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, changed or 1)
    }

    @Composable
    private fun ProviderSetupDialogBody(
        items: List<*>,
        title: String,
        onSelect: (Any?) -> Unit,
        onDismiss: (Any?) -> Unit,
        onEdit: (Any?) -> Unit,
        onDelete: (Any?) -> Unit,
        onMoveUp: (Any?) -> Unit,
        onMoveDown: (Any?) -> Unit,
        onToggle: (Any?) -> Unit,
        content: @Composable () -> Unit,
    ) {
        androidx.compose.ui.window.Dialog(onDismissRequest = { onDismiss(null) }) {
            androidx.tv.material3.Surface(shape = androidx.compose.foundation.shape.RoundedCornerShape(24.dp)) {
                androidx.compose.foundation.lazy.LazyColumn(Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    item { androidx.tv.material3.Text(title, style = androidx.tv.material3.MaterialTheme.typography.headlineSmall) }
                    items.forEach { entry ->
                        item {
                            androidx.tv.material3.Button(onClick = { onSelect(entry) }) {
                                androidx.tv.material3.Text(entry.toString())
                            }
                        }
                    }
                    item { content() }
                }
            }
        }
    }

    /**
     * A backup's import choices (ScreenContentLambda, kind 1): what the file holds ([preview]), then a switch for
     * each part of [plan] (preferences, providers, saved library, playback history), each handing its new value to
     * its callback; Import ([onImport]), Cancel ([onCancel]) and Back ([onBack]) follow, each with the plan as it is.
     * In the compiled form its restart lambda calls (the caller's composer and flags last).
     */
    @JvmStatic
    fun setupDialog(
        preview: app.plan.ChannelPreview, plan: app.plan.DefaultPlan,
        onPreferences: (Boolean) -> Unit, onProviders: (Boolean) -> Unit, onSavedLibrary: (Boolean) -> Unit,
        onPlaybackHistory: (Boolean) -> Unit, onImport: (app.plan.DefaultPlan) -> Unit, onCancel: (app.plan.DefaultPlan) -> Unit,
        onBack: (app.plan.DefaultPlan) -> Unit, scope: androidx.compose.foundation.layout.ColumnScope,
        composer: androidx.compose.runtime.Composer, changed: Int,
    ): Any {
        val body: @Composable () -> Unit = {
            androidx.compose.foundation.layout.Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                androidx.tv.material3.Text(
                    "Providers ${preview.providerCount}, favourites ${preview.favoriteCount}, groups ${preview.groupCount}, " +
                        "history ${preview.historyCount}, settings ${preview.preferenceCount}",
                )
                listOf(
                    Triple("Preferences", plan.importPreferences, onPreferences),
                    Triple("Providers", plan.importProviders, onProviders),
                    Triple("Saved library", plan.importSavedLibrary, onSavedLibrary),
                    Triple("Playback history", plan.importPlaybackHistory, onPlaybackHistory),
                ).forEach { (label, on, onChange) ->
                    androidx.tv.material3.Button(onClick = { onChange(!on) }) {
                        androidx.tv.material3.Text(if (on) "\u2713 $label" else label)
                    }
                }
                androidx.compose.foundation.layout.Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    androidx.tv.material3.Button(onClick = { onBack(plan) }) { androidx.tv.material3.Text("Back") }
                    androidx.tv.material3.Button(onClick = { onCancel(plan) }) { androidx.tv.material3.Text("Cancel") }
                    androidx.tv.material3.Button(onClick = { onImport(plan) }) { androidx.tv.material3.Text("Import") }
                }
            }
        }
        @Suppress("UNCHECKED_CAST")
        (body as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, changed or 1)
        return Unit
    }

    /** The backup import dialog (ProviderSetupComposableLambda, kind 1): [setupDialog]'s choices in a dialog; back or outside runs [onDismiss], Close [onClose]. */
    @JvmStatic
    @Composable
    fun BackupImportPreviewDialog(
        preview: app.plan.ChannelPreview, plan: app.plan.DefaultPlan, onDismiss: () -> Unit,
        onPreferences: (Boolean) -> Unit, onProviders: (Boolean) -> Unit, onSavedLibrary: (Boolean) -> Unit,
        onPlaybackHistory: (Boolean) -> Unit, onImport: (app.plan.DefaultPlan) -> Unit, onCancel: (app.plan.DefaultPlan) -> Unit,
        onBack: (app.plan.DefaultPlan) -> Unit, onClose: () -> Unit,
    ) {
        androidx.compose.ui.window.Dialog(onDismissRequest = onDismiss) {
            androidx.tv.material3.Surface(shape = androidx.compose.foundation.shape.RoundedCornerShape(24.dp)) {
                androidx.compose.foundation.layout.Column(Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    setupDialog(preview, plan, onPreferences, onProviders, onSavedLibrary, onPlaybackHistory, onImport, onCancel, onBack, this, androidx.compose.runtime.currentComposer, 0)
                    androidx.tv.material3.Button(onClick = onClose) { androidx.tv.material3.Text("Close") }
                }
            }
        }
    }

    /**
     * A searchable selection list in a dialog (ProviderSetupComposableLambda, kind 2): [showProviderDialogs]'s list;
     * back or outside runs [onDismiss].
     */
    @JvmStatic
    @Composable
    fun RecordingBrowserDialog(
        items: List<*>, query: String, onQueryChange: (String) -> Unit, onDismiss: () -> Unit, onItemSelected: (Any?) -> Unit,
        label: (Any?) -> Any?, isSelected: (Any?) -> Any?, onToggle: (Any?) -> Unit, onSelectAll: (Any?) -> Unit,
        onDeselectAll: (Any?) -> Unit, onApply: (Any?, Any?) -> Unit,
    ) {
        androidx.compose.ui.window.Dialog(onDismissRequest = onDismiss) {
            androidx.tv.material3.Surface(shape = androidx.compose.foundation.shape.RoundedCornerShape(24.dp)) {
                androidx.compose.foundation.layout.Box(Modifier.padding(24.dp)) {
                    showProviderDialogs(items, query, onQueryChange, onItemSelected, label, isSelected, onToggle, onSelectAll, onDeselectAll, onApply, onDismiss, this, androidx.compose.runtime.currentComposer, 0)
                }
            }
        }
    }

    /** app/pin/FlagLambda, branch 9: the flag's state in its box. */
    @JvmStatic
    @Composable
    fun providerSetup(enabled: Boolean, scope: androidx.compose.foundation.layout.BoxScope): Any = app.pin.FlagStateText(enabled)

    /** app/pin/FlagLambda, branch 10: the flag's state in its box. */
    @JvmStatic
    @Composable
    fun providerSetupRow(enabled: Boolean, scope: androidx.compose.foundation.layout.BoxScope): Any = app.pin.FlagStateText(enabled)

    /**
     * A recording's card (app/ui/compose/ComposableScreenLambda, kind 2) at [modifier]: its title, channel and status,
     * then its actions: Play, Stop, Retry, Edit, Delete and Details; the card itself opens it ([onOpen]).
     */
    @JvmStatic
    @Composable
    fun recordingItemCard(
        recording: com.bririro.domain.model.RecordingItem,
        modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier,
        onPlay: () -> Unit = {},
        onStop: () -> Unit = {},
        onRetry: () -> Unit = {},
        onEdit: () -> Unit = {},
        onDelete: () -> Unit = {},
        onDetails: () -> Unit = {},
        onOpen: (com.bririro.domain.model.RecordingItem) -> Unit = {},
    ) {
        androidx.tv.material3.Surface(onClick = { onOpen(recording) }, modifier = modifier) {
            androidx.compose.foundation.layout.Column(androidx.compose.ui.Modifier.padding(12.dp), verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(6.dp)) {
                androidx.tv.material3.Text(recording.programTitle ?: recording.channelName, style = androidx.tv.material3.MaterialTheme.typography.titleMedium)
                androidx.tv.material3.Text("${recording.channelName} · ${recording.status.name}", style = androidx.tv.material3.MaterialTheme.typography.bodySmall)
                app.ui.compose.ChoiceButtons(listOf("Play" to onPlay, "Stop" to onStop, "Retry" to onRetry, "Edit" to onEdit, "Delete" to onDelete, "Details" to onDetails))
            }
        }
    }

    /**
     * The selection list in its box (ProviderSetupFormRunner, kind 1), in the compiled form it calls: the [query] and
     * its field, Select all / Clear (with [items]), each item by its [label] with a mark where [isSelected] says true
     * (OK: [onItemSelected] then [onToggle]), Apply ([onApply] with the query and the items) and Cancel ([onDismiss]).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun showProviderDialogs(
        items: List<*>, query: String, onQueryChange: (String) -> Unit, onItemSelected: (Any?) -> Unit,
        label: (Any?) -> Any?, isSelected: (Any?) -> Any?, onToggle: (Any?) -> Unit, onSelectAll: (Any?) -> Unit,
        onDeselectAll: (Any?) -> Unit, onApply: (Any?, Any?) -> Unit, onDismiss: () -> Unit,
        scope: androidx.compose.foundation.layout.BoxScope, composer: androidx.compose.runtime.Composer, changed: Int,
    ): Any {
        val body: @Composable () -> Unit = {
            androidx.compose.foundation.lazy.LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                item {
                    androidx.compose.foundation.text.BasicTextField(query, onQueryChange, singleLine = true)
                }
                item {
                    androidx.compose.foundation.layout.Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                        androidx.tv.material3.Button(onClick = { onSelectAll(items) }) { androidx.tv.material3.Text("Select all") }
                        androidx.tv.material3.Button(onClick = { onDeselectAll(items) }) { androidx.tv.material3.Text("Clear") }
                    }
                }
                items.forEach { entry ->
                    item {
                        androidx.tv.material3.Button(onClick = { onItemSelected(entry); onToggle(entry) }) {
                            androidx.tv.material3.Text((if (isSelected(entry) == true) "\u2713 " else "") + label(entry).toString())
                        }
                    }
                }
                item {
                    androidx.compose.foundation.layout.Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                        androidx.tv.material3.Button(onClick = { onApply(query, items) }) { androidx.tv.material3.Text("Apply") }
                        androidx.tv.material3.Button(onClick = onDismiss) { androidx.tv.material3.Text("Cancel") }
                    }
                }
            }
        }
        (body as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, changed or 1)
        return Unit
    }

    /** app/pin/ActionDispatcher, kind 9: the state's value in its flow row (StateValueContent), compiled form. */
    @JvmStatic
    fun stateContent(state: androidx.compose.runtime.MutableState<Any?>, scope: androidx.compose.foundation.layout.FlowRowScope, composer: androidx.compose.runtime.Composer, changed: Int): Any =
        app.pin.runCompiled(composer, changed) { app.pin.StateValueContent(state) }

    /**
     * A text field of a provider setup dialog in its box (the given DeferredScreenCall, variant 1): it edits [text]
     * (hidden as a password while [isPassword] and [shown] is not true), holds [focusRequester]; Done hides the
     * keyboard ([keyboard]) and moves to [nextFocus].
     */
    @JvmStatic
    @Composable
    fun providerSetupDialogContent(
        isPassword: Boolean,
        text: androidx.compose.runtime.MutableState<Any?>,
        keyboard: androidx.compose.ui.platform.SoftwareKeyboardController?,
        focusRequester: androidx.compose.ui.focus.FocusRequester,
        shown: androidx.compose.runtime.MutableState<Any?>,
        nextFocus: androidx.compose.ui.focus.FocusRequester,
        scope: androidx.compose.foundation.layout.BoxScope,
    ): Any {
        androidx.compose.foundation.text.BasicTextField(
            value = text.value?.toString().orEmpty(),
            onValueChange = { text.value = it },
            singleLine = true,
            textStyle = androidx.compose.ui.text.TextStyle(color = androidx.compose.ui.graphics.Color.White),
            visualTransformation = if (isPassword && shown.value != true) {
                androidx.compose.ui.text.input.PasswordVisualTransformation()
            } else {
                androidx.compose.ui.text.input.VisualTransformation.None
            },
            keyboardOptions = androidx.compose.foundation.text.KeyboardOptions(imeAction = androidx.compose.ui.text.input.ImeAction.Done),
            keyboardActions = androidx.compose.foundation.text.KeyboardActions(onDone = {
                keyboard?.hide()
                nextFocus.requestFocus()
            }),
            modifier = Modifier.fillMaxWidth().padding(horizontal = 14.dp, vertical = 10.dp)
                .then(androidx.compose.ui.Modifier.focusRequester(focusRequester)),
        )
        return Unit
    }

    // homeA
    /**
     * [recordingItemCard] with no Modifier, in the compiled form the given app/browse/filter/RecordingCardLambda (kind 1)
     * restarts it with: the recording, its six actions (Play, Stop, Retry, Edit, Delete, Details) and [onOpen].
     */
    @JvmStatic
    fun RecordingItemCard(
        recording: com.bririro.domain.model.RecordingItem,
        onPlay: () -> Unit, onStop: () -> Unit, onRetry: () -> Unit, onEdit: () -> Unit, onDelete: () -> Unit, onDetails: () -> Unit,
        onOpen: (com.bririro.domain.model.RecordingItem) -> Unit,
        composer: androidx.compose.runtime.Composer, changed: Int,
    ) {
        app.pin.runCompiled(composer, changed) {
            recordingItemCard(recording, androidx.compose.ui.Modifier, onPlay, onStop, onRetry, onEdit, onDelete, onDetails, onOpen)
        }
    }

    /**
     * The recordings in their box (the given app/browse/filter/ScreenLambda, kind 2), compiled form: [selected] first
     * as the chosen one, then the [recordings] and the [others], each a [recordingItemCard]; opening one hands it to
     * [onSelect], keeps it in [chosen] and sets [detailsShown].
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun recordingsContent(
        recordings: List<*>, selected: com.bririro.domain.model.RecordingItem?, onSelect: (Any?) -> Any?, others: List<*>,
        chosen: androidx.compose.runtime.MutableState<Any?>, detailsShown: androidx.compose.runtime.MutableState<Any?>,
        scope: androidx.compose.foundation.layout.BoxScope, composer: androidx.compose.runtime.Composer, changed: Int,
    ): Any = app.pin.runCompiled(composer, changed) {
        val all = (listOfNotNull(selected) + (recordings + others).filterIsInstance<com.bririro.domain.model.RecordingItem>()).distinctBy { it.id }
        androidx.compose.foundation.lazy.LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            all.forEach { recording ->
                item(key = recording.id) {
                    recordingItemCard(recording, onOpen = { onSelect(it); chosen.value = it; detailsShown.value = true })
                }
            }
        }
    }
}
