package app.ui.settings

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.focusRequester
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.internal.ComposableLambda

/** The settings dialogs and pieces under the name their compiled callers (Java and Kotlin) use. */
object GuideComposables {
    /** A guide settings section's heading in its box (the compiled ScreenRouter, its last kind): [title] over [subtitle]. */
    @JvmStatic
    @Composable
    fun GuideSection(title: String, subtitle: String, scope: androidx.compose.foundation.layout.BoxScope): Any {
        ProviderSetupDialogs.TextPair(title, subtitle)
        return Unit
    }

    /** A settings section entry in the argument order its compiled restart lambda (StatRowContent, kind 1) calls: [modifier] before [onClick]. */
    @JvmStatic
    @Composable
    @JvmName("SettingsNavItem_FU0evQE")
    fun SettingsNavItem(label: String, icon: String, iconTint: androidx.compose.ui.graphics.Color, selected: Boolean, modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier, onClick: () -> Unit) =
        app.ui.settings.SettingsNavItem(label, icon, iconTint, selected, onClick, modifier)

    /** The timeout choice dialog (app.pin.SettingsDialogHandler, id 1). */
    @JvmStatic
    @Composable
    fun TimeoutValueDialog(title: String, description: String, currentValue: Int, onDismiss: () -> Unit, onSelect: (Int) -> Unit) =
        app.ui.settings.TimeoutValueDialog(title, description, currentValue, onDismiss, onSelect)

    /** The audio/video offset choice dialog (app.pin.SettingsDialogHandler, id 2). */
    @JvmStatic
    @Composable
    fun AudioVideoOffsetValueDialog(title: String, description: String, currentValue: Int, onDismiss: () -> Unit, onSelect: (Int) -> Unit) =
        app.ui.settings.AudioVideoOffsetValueDialog(title, description, currentValue, onDismiss, onSelect)

    /** The guide settings dialog's BoxWithConstraints content (app.pin.DispatchLambda): the card at the width the box gives. */
    @JvmStatic
    @Composable
    fun guideScreen(content: ComposableLambda, scope: BoxWithConstraintsScope): Any = app.pin.DialogCardInBox(content, scope)

    /**
     * A channel number of the guide's list (the player's ChannelRowContent2, kind 1): [number] (its place, [index] + 1,
     * when it has none), starred when [isFavorite]; [focused] says whether its row has the focus.
     */
    @JvmStatic
    @Composable
    fun guideItemContent(focused: androidx.compose.runtime.MutableState<*>, isFavorite: Boolean, number: Int?, index: Int, scope: androidx.compose.foundation.layout.ColumnScope): Any {
        val color = if (focused.value == true) androidx.compose.ui.graphics.Color.Yellow else androidx.compose.ui.graphics.Color.White
        androidx.tv.material3.Text("${number ?: (index + 1)}${if (isFavorite) " ★" else ""}", color = color)
        return Unit
    }
    /**
     * An entry of a guide list in its column (the given TvLayoutFactory, kind 1): the entry of [items] at [position]
     * by its text; OK hands it to [onItem]. [context] is taken and left.
     */
    @JvmStatic
    @Composable
    fun guideItem(items: List<*>, context: android.content.Context, position: Int, onItem: (Any?) -> Any?, scope: androidx.compose.foundation.layout.ColumnScope): Any {
        val item = items.getOrNull(position)
        androidx.tv.material3.Button(onClick = { onItem(item) }) { androidx.tv.material3.Text(item?.toString().orEmpty()) }
        return Unit
    }

    /**
     * A provider's guide entry in its box (the given app/multiview TernaryAction, kind 1): [title], the entry's field
     * over [value]'s text (enabled while [enabled], focused by [focusRequester]; each change goes to [onValueChange],
     * Done hides the [keyboard]), then [hint]; [showHint] and the other states are taken and left.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun providerGuideSection(
        title: String, enabled: Boolean, hint: String, keyboard: androidx.compose.ui.platform.SoftwareKeyboardController?,
        focusRequester: androidx.compose.ui.focus.FocusRequester, showHint: Boolean, value: androidx.compose.runtime.MutableState<*>,
        onValueChange: (String) -> Any?, second: androidx.compose.runtime.MutableState<*>, third: androidx.compose.runtime.MutableState<*>,
        scope: androidx.compose.foundation.layout.BoxScope, composer: androidx.compose.runtime.Composer, changed: Int,
    ): Any {
        val body: @Composable androidx.compose.foundation.layout.BoxScope.() -> Unit = {
            androidx.compose.foundation.layout.Column {
                androidx.tv.material3.Text(title)
                androidx.compose.foundation.text.BasicTextField(
                    value = value.value?.toString().orEmpty(),
                    onValueChange = { onValueChange(it) },
                    modifier = androidx.compose.ui.Modifier.focusRequester(focusRequester),
                    enabled = enabled,
                    keyboardActions = androidx.compose.foundation.text.KeyboardActions(onDone = { keyboard?.hide() }),
                    singleLine = true,
                )
                if (hint.isNotBlank()) androidx.tv.material3.Text(hint)
            }
        }
        compiled<Function3<Any?, androidx.compose.runtime.Composer, Int, Unit>>(body).invoke(scope, composer, changed)
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> compiled(body: Any): T = body as T

    /** A category chip's content (app.guide.GuideCategoryFunction, variant 1): app.guide.GuideRowFactory.CategoryChipLabel. */
    @JvmStatic
    fun buildGuideHero(categoryId: Long, selected: Boolean, label: String, scope: androidx.compose.foundation.layout.BoxScope, composer: androidx.compose.runtime.Composer, changed: Int): Any =
        app.guide.GuideRowFactory.buildRow(categoryId, selected, label, scope, composer, changed)

    /** app/pin/FlagLambda, branch 7: the flag's state in its box. */
    @JvmStatic
    @Composable
    fun guideRow(enabled: Boolean, scope: androidx.compose.foundation.layout.BoxScope): Any = app.pin.FlagStateText(enabled)

    /** app/pin/ItemActionDispatcher: a button "Action" that runs [onClick] (compiled form). */
    @JvmStatic
    fun actionRow(onClick: () -> Any?, scope: androidx.compose.foundation.layout.RowScope, composer: androidx.compose.runtime.Composer, changed: Int): Any =
        app.pin.callbackButton("Action", onClick, composer, changed)

    /** app/pin/ItemActionDispatcher: a button "Option" that runs [onClick] (compiled form). */
    @JvmStatic
    fun optionRow(onClick: () -> Any?, scope: androidx.compose.foundation.layout.RowScope, composer: androidx.compose.runtime.Composer, changed: Int): Any =
        app.pin.callbackButton("Option", onClick, composer, changed)

    /** app/pin/ItemActionDispatcher: a button "Toggle" that runs [onClick] (compiled form). */
    @JvmStatic
    fun toggleRow(onClick: () -> Any?, scope: androidx.compose.foundation.layout.RowScope, composer: androidx.compose.runtime.Composer, changed: Int): Any =
        app.pin.callbackButton("Toggle", onClick, composer, changed)

    /** app/pin/ItemActionDispatcher: a button "Entry" that runs [onClick] (compiled form). */
    @JvmStatic
    fun entryRow(onClick: () -> Any?, scope: androidx.compose.foundation.layout.RowScope, composer: androidx.compose.runtime.Composer, changed: Int): Any =
        app.pin.callbackButton("Entry", onClick, composer, changed)

    /** app/pin/ItemActionDispatcher: a button "Menu" that runs [onClick] (compiled form). */
    @JvmStatic
    fun menuRow(onClick: () -> Any?, scope: androidx.compose.foundation.layout.RowScope, composer: androidx.compose.runtime.Composer, changed: Int): Any =
        app.pin.callbackButton("Menu", onClick, composer, changed)

    /** app/pin/ItemActionDispatcher: a button "Button" that runs [onClick] (compiled form). */
    @JvmStatic
    fun buttonRow(onClick: () -> Any?, scope: androidx.compose.foundation.layout.RowScope, composer: androidx.compose.runtime.Composer, changed: Int): Any =
        app.pin.callbackButton("Button", onClick, composer, changed)

    /** app/pin/ItemActionDispatcher: a button "Link" that runs [onClick] (compiled form). */
    @JvmStatic
    fun linkRow(onClick: () -> Any?, scope: androidx.compose.foundation.layout.RowScope, composer: androidx.compose.runtime.Composer, changed: Int): Any =
        app.pin.callbackButton("Link", onClick, composer, changed)

    /** app/pin/ItemActionDispatcher: a button "Choice" that runs [onClick] (compiled form). */
    @JvmStatic
    fun choiceRow(onClick: () -> Any?, scope: androidx.compose.foundation.layout.RowScope, composer: androidx.compose.runtime.Composer, changed: Int): Any =
        app.pin.callbackButton("Choice", onClick, composer, changed)

    /** app/pin/ItemActionDispatcher: a button "Command" that runs [onClick] (compiled form). */
    @JvmStatic
    fun commandRow(onClick: () -> Any?, scope: androidx.compose.foundation.layout.RowScope, composer: androidx.compose.runtime.Composer, changed: Int): Any =
        app.pin.callbackButton("Command", onClick, composer, changed)

    /** app/ui/compose/ScreenLambda3, kind 10: a text field with Done at [modifier] (GuideTextField). */
    @JvmStatic
    @Composable
    fun guideField(onValueChange: (String) -> Any?, value: String, trailing: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit, onDone: () -> Any?, text: androidx.compose.runtime.MutableState<Any?>, modifier: androidx.compose.ui.Modifier): Any =
        app.ui.compose.GuideTextField(onValueChange, value, trailing, onDone, text, modifier)

    /** app/pin/ActionDispatcher, kind 6: the state's value in its column (StateValueContent), compiled form. */
    @JvmStatic
    fun stateContent(state: androidx.compose.runtime.MutableState<Any?>, scope: androidx.compose.foundation.layout.ColumnScope, composer: androidx.compose.runtime.Composer, changed: Int): Any =
        app.pin.runCompiled(composer, changed) { app.pin.StateValueContent(state) }

    /** ClickableSettingsRow in the form its compiled restart lambda (ClickableSettingsRowContent) calls: the row's value second. */
    @JvmStatic
    @Composable
    @JvmName("ClickableSettingsRow_FJfuzF0")
    fun ClickableSettingsRowForm(title: String, value: String?, onClick: () -> Unit, enabled: Boolean = true, padding: androidx.compose.ui.unit.Dp = androidx.compose.ui.unit.Dp(0f)) =
        ClickableSettingsRow(title, value, onClick, enabled, padding)

    /** SwitchSettingsRow in the form its compiled restart lambda (SwitchSettingsRowContent) calls. */
    @JvmStatic
    @Composable
    @JvmName("SwitchSettingsRow_HYR8e34")
    fun SwitchSettingsRowForm(title: String, subtitle: String?, checked: Boolean, onCheckedChange: (Boolean) -> Unit, enabled: Boolean = true, padding: androidx.compose.ui.unit.Dp = androidx.compose.ui.unit.Dp(0f)) =
        SwitchSettingsRow(title, checked, onCheckedChange, subtitle, enabled, padding)

    /** The parental control card in the form its compiled restart lambda (ParentalControlContent) calls: the level first. */
    @JvmStatic
    @Composable
    fun ParentalControlCard(level: Int, isUnlocked: Boolean, hasPin: Boolean, onLevelClick: () -> Unit, onPinClick: () -> Unit) =
        app.ui.settings.ParentalControlCard(level > 0, isUnlocked, hasPin, onLevelClick, onPinClick)

    /** A text dialog's buttons (ThreeArgDelegate, case 0): Cancel runs [onCancel]; OK hands [value]'s text to [onConfirm]. */
    @JvmStatic
    @Composable
    fun primaryActionContent(onCancel: () -> Unit, onConfirm: (Any?) -> Unit, value: androidx.compose.runtime.MutableState<Any?>, scope: androidx.compose.foundation.layout.RowScope): Any {
        dialogActionButtons("Cancel", onCancel, "OK") { onConfirm(value.value) }
        return Unit
    }

    /** The same buttons for a change that is saved (ThreeArgDelegate, case 1). */
    @JvmStatic
    @Composable
    fun secondaryActionContent(onCancel: () -> Unit, onConfirm: (Any?) -> Unit, value: androidx.compose.runtime.MutableState<Any?>, scope: androidx.compose.foundation.layout.RowScope): Any {
        dialogActionButtons("Cancel", onCancel, "Save") { onConfirm(value.value) }
        return Unit
    }

    @Composable
    internal fun dialogActionButtons(dismissLabel: String, onDismiss: () -> Unit, confirmLabel: String, onConfirm: () -> Unit) {
        androidx.tv.material3.Button(onClick = onDismiss) { androidx.tv.material3.Text(dismissLabel) }
        androidx.compose.foundation.layout.Spacer(androidx.compose.ui.Modifier.width(androidx.compose.ui.unit.Dp(12f)))
        androidx.tv.material3.Button(onClick = onConfirm) { androidx.tv.material3.Text(confirmLabel) }
    }

    // miscA
    /**
     * A guide entry's content in its row (ThreeArgComposableRouter, kind 7): a button of [number] (a dash when it has
     * none), marked while [selected], that runs [onClick]; [onSelect] is taken and left.
     */
    @JvmStatic
    @Composable
    @Suppress("UNUSED_PARAMETER")
    fun guideItemContent(onClick: () -> Any?, number: Int?, onSelect: (Any?) -> Any?, selected: Boolean, scope: androidx.compose.foundation.layout.RowScope): Any {
        androidx.tv.material3.Button(onClick = { onClick() }) {
            androidx.tv.material3.Text((if (selected) "\u2713 " else "") + (number?.toString() ?: "\u2014"))
        }
        return Unit
    }

    // settingsB
    /** Whether the update card's finished download is the one to install (SettingsActionLauncher's kind 1). */
    @JvmStatic
    fun isUpdateDownloaded(update: AppUpdateUiModel): Boolean = isDownloadedUpdateReady(update)

    // settingsC
    /** A category sort mode's label: the constant's name in words. */
    private fun sortModeLabel(mode: com.bririro.domain.model.CategorySortMode): String =
        mode.name.lowercase().replace('_', ' ').replaceFirstChar { it.uppercase() }

    /** The sort modes to choose (app/autotune/ScreenContentFactory, kind 17): each a [LevelOption], [current] marked; OK hands it to [onSelect]. */
    @JvmStatic
    @Composable
    fun sortModeOptionsContent(current: com.bririro.domain.model.CategorySortMode, onSelect: (com.bririro.domain.model.CategorySortMode) -> Unit, context: android.content.Context, scope: androidx.compose.foundation.layout.ColumnScope): Any {
        val modes = com.bririro.domain.model.CategorySortMode.entries
        modes.forEachIndexed { index, mode ->
            LevelOption(index, sortModeLabel(mode), modes.indexOf(current), onSelect = { onSelect(mode) })
        }
        return Unit
    }

    /** A sort mode's label in its box (kind 18), bold while it is [selected]. */
    @JvmStatic
    @Composable
    fun sortModeLabelContent(mode: com.bririro.domain.model.CategorySortMode, context: android.content.Context, selected: com.bririro.domain.model.CategorySortMode?, scope: androidx.compose.foundation.layout.BoxScope): Any {
        androidx.tv.material3.Text(
            sortModeLabel(mode),
            color = app.ui.theme.AppColors.textPrimary,
            fontWeight = if (mode == selected) androidx.compose.ui.text.font.FontWeight.Bold else androidx.compose.ui.text.font.FontWeight.Normal,
            maxLines = 1,
        )
        return Unit
    }

    /** The update's release notes under the update card (app/ui/sync/DispatchFunction2, arity 4). */
    @JvmStatic
    @Composable
    fun UpdateReleaseNotesRow(notes: String) {
        androidx.tv.material3.Text(notes, color = app.ui.theme.AppColors.textSecondary, style = androidx.tv.material3.MaterialTheme.typography.bodySmall)
    }
}
