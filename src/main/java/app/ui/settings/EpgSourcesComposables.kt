/*
 * Holds the text content of the EPG sources settings section: headers and an empty-list hint drawn
 * as lazy list items, and labels drawn inside button boxes. Each private composable is reachable
 * through a top-level lambda value that is created once and shared by every caller. Most are also
 * reachable through a public wrapper that takes the scope as a parameter and returns Unit. The
 * JvmName annotation fixes the JVM class name under which all these top-level members are emitted.
 */
@file:JvmName("EpgSourcesComposables")

package app.ui.settings

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import app.ui.theme.SettingsColors
import app.ui.theme.SettingsDividerSpacing

/**
 * Stored as a value, so every list item receives the same lambda instance; its body only forwards
 * to the private header.
 */
internal val epgSourcesHeaderLambda: @Composable LazyItemScope.() -> Unit = { EpgSourcesHeader() }

@Composable
private fun LazyItemScope.EpgSourcesHeader() {
    Text(
        text = "EPG Sources",
        modifier = Modifier.padding(bottom = SettingsDividerSpacing.small),
        color = Color(0xFF66BB6A),
        style = MaterialTheme.typography.titleMedium
    )
    Text(
        text = "Add external XMLTV EPG sources and assign them to providers. " +
            "External sources are matched to channels by ID or name and override provider-native EPG data.",
        modifier = Modifier.padding(bottom = SettingsDividerSpacing.large),
        color = SettingsColors.textMuted,
        style = MaterialTheme.typography.bodySmall
    )
}

/**
 * Unlike the other headers, ProviderEpgHeader itself is internal, so other files in the module can
 * call it directly without this lambda.
 */
internal val providerEpgHeaderLambda: @Composable LazyItemScope.() -> Unit = { ProviderEpgHeader() }

@Composable
internal fun LazyItemScope.ProviderEpgHeader() {
    // The extraLarge top padding spaces this header from whatever precedes it in the list; the EPG
    // Sources header has no top padding.
    Text(
        text = "Provider EPG",
        modifier = Modifier.padding(top = SettingsDividerSpacing.extraLarge, bottom = SettingsDividerSpacing.small),
        color = Color(0xFF66BB6A),
        style = MaterialTheme.typography.titleMedium
    )
    Text(
        text = "EPG built into each account. Refreshes the guide directly from the provider's own EPG feed.",
        modifier = Modifier.padding(bottom = SettingsDividerSpacing.small),
        color = SettingsColors.textMuted,
        style = MaterialTheme.typography.bodySmall
    )
}

internal val providerAssignmentsHeaderLambda: @Composable LazyItemScope.() -> Unit = { ProviderAssignmentsHeader() }

/**
 * Uses the same color literal, paddings and typography as ProviderEpgHeader for both texts, so the
 * two headers differ only in wording.
 */
@Composable
private fun LazyItemScope.ProviderAssignmentsHeader() {
    Text(
        text = "Provider Assignments",
        modifier = Modifier.padding(top = SettingsDividerSpacing.extraLarge, bottom = SettingsDividerSpacing.small),
        color = Color(0xFF66BB6A),
        style = MaterialTheme.typography.titleMedium
    )
    Text(
        text = "Assign EPG sources to providers. Channels will be matched automatically by ID or name.",
        modifier = Modifier.padding(bottom = SettingsDividerSpacing.small),
        color = SettingsColors.textMuted,
        style = MaterialTheme.typography.bodySmall
    )
}

internal val noSourcesTextLambda: @Composable LazyItemScope.() -> Unit = { NoSourcesText() }

@Composable
private fun LazyItemScope.NoSourcesText() {
    // Uses bodyMedium with equal top and bottom padding, rather than the headers' bodySmall with
    // bottom-only padding.
    Text(
        text = "No external EPG sources configured. Add a source above to get started.",
        modifier = Modifier.padding(vertical = SettingsDividerSpacing.large),
        color = SettingsColors.textMuted,
        style = MaterialTheme.typography.bodyMedium
    )
}

/**
 * Button content lambdas take the BoxScope receiver, so they can only be used inside an BoxScope scope, not
 * a LazyItemScope.
 */
internal val addSourceButtonLambda: @Composable BoxScope.() -> Unit = { AddSourceButton() }

/**
 * Sets only a color and Medium weight with no typography style, so its size comes from the ambient
 * text style of the box it is placed in.
 */
@Composable
private fun BoxScope.AddSourceButton() {
    Text(
        text = "Add Source",
        color = Color(0xFF66BB6A),
        fontWeight = androidx.compose.ui.text.font.FontWeight.Medium,
        modifier = Modifier
            .padding(horizontal = SettingsDividerSpacing.large, vertical = SettingsDividerSpacing.small)
    )
}

internal val cancelButtonLambda: @Composable BoxScope.() -> Unit = { CancelButton() }

/**
 * Cancel, Delete and Confirm Delete share labelSmall and the same medium-by-6.dp padding; only
 * their text and color differ.
 */
@Composable
private fun BoxScope.CancelButton() {
    Text(
        text = "Cancel",
        modifier = Modifier
            .padding(horizontal = SettingsDividerSpacing.medium, vertical = 6.dp),
        color = SettingsColors.textMuted,
        style = MaterialTheme.typography.labelSmall
    )
}

internal val deleteButtonLambda: @Composable BoxScope.() -> Unit = { DeleteButton() }

@Composable
private fun BoxScope.DeleteButton() {
    Text(
        text = "Delete",
        modifier = Modifier
            .padding(horizontal = SettingsDividerSpacing.medium, vertical = 6.dp),
        color = Color(0xFFEF5350),
        style = MaterialTheme.typography.labelSmall
    )
}

/**
 * Uses the same color literal as Delete and Remove.
 */
internal val confirmDeleteButtonLambda: @Composable BoxScope.() -> Unit = { ConfirmDeleteButton() }

@Composable
private fun BoxScope.ConfirmDeleteButton() {
    Text(
        text = "Confirm Delete",
        modifier = Modifier
            .padding(horizontal = SettingsDividerSpacing.medium, vertical = 6.dp),
        color = Color(0xFFEF5350),
        style = MaterialTheme.typography.labelSmall
    )
}

internal val browseButtonLambda: @Composable BoxScope.() -> Unit = { BrowseButton() }

@Composable
private fun BoxScope.BrowseButton() {
    // Browse uses labelMedium, the accent color and 10.dp vertical padding, which makes it larger
    // than the labelSmall button labels.
    Text(
        text = "Browse",
        modifier = Modifier
            .padding(horizontal = SettingsDividerSpacing.medium, vertical = 10.dp),
        color = SettingsColors.accent,
        style = MaterialTheme.typography.labelMedium
    )
}

@JvmField
internal val removeButtonLambda: @Composable BoxScope.() -> Unit = { RemoveButton() }

@Composable
private fun BoxScope.RemoveButton() {
    // Remove, Up and Down use the tightest padding in the file: small horizontally and extraSmall
    // vertically.
    Text(
        text = "Remove",
        modifier = Modifier
            .padding(horizontal = SettingsDividerSpacing.small, vertical = SettingsDividerSpacing.extraSmall),
        color = Color(0xFFEF5350),
        style = MaterialTheme.typography.labelSmall
    )
}

@JvmField
internal val upButtonLambda: @Composable BoxScope.() -> Unit = { UpButton() }

@Composable
private fun BoxScope.UpButton() {
    Text(
        text = "Up",
        modifier = Modifier
            .padding(horizontal = SettingsDividerSpacing.small, vertical = SettingsDividerSpacing.extraSmall),
        color = androidx.compose.ui.graphics.Color.White,
        style = MaterialTheme.typography.labelSmall
    )
}

@JvmField
internal val downButtonLambda: @Composable BoxScope.() -> Unit = { DownButton() }

/**
 * Identical to UpButton except for its text.
 */
@Composable
private fun BoxScope.DownButton() {
    Text(
        text = "Down",
        modifier = Modifier
            .padding(horizontal = SettingsDividerSpacing.small, vertical = SettingsDividerSpacing.extraSmall),
        color = androidx.compose.ui.graphics.Color.White,
        style = MaterialTheme.typography.labelSmall
    )
}

/**
 * The EPG sources screen's pieces under the name the given app/ui/player ChannelFunctionDispatcher calls (kinds 28 and
 * 29): the first list item (the sources' header) and the first box (Add source) of EpgSourcesComposables.kt (GUESS:
 * the first of each scope type).
 */
@Composable
fun sourceItem(scope: LazyItemScope): Any {
    // with puts the passed scope in receiver position, because the stored lambda can only be
    // invoked on a LazyItemScope receiver.
    with(scope) { epgSourcesHeaderLambda() }
    // Always returns Unit, typed as Any, whatever the lambda drew.
    return Unit
}

@Composable
fun sourceBox(scope: BoxScope): Any {
    // Same pattern as sourceItem, for the Add Source label on a BoxScope receiver.
    with(scope) { addSourceButtonLambda() }
    return Unit
}

// settingsR2: SettingsListContent's names for this file's EPG Sources pieces (its section 6 draws them in the same
// places: the header first, the hint when nothing is set up, the assignments' header above the per-provider rows).
@Composable
internal fun LazyItemScope.EpgSectionHeader() = EpgSourcesHeader()

/**
 * These aliases only forward to the private composables, giving other files in the module access
 * without widening the originals' visibility.
 */
@Composable
internal fun LazyItemScope.EpgEmptyHint() = NoSourcesText()

@Composable
internal fun LazyItemScope.EpgAssignmentHeader() = ProviderAssignmentsHeader()

// settingsB: the section's button and header contents as the given DispatchingFunction3 (their singletons' merged
// class) calls them: (scope, composer, changed), the compiled form of each lambda above.
@Composable fun removeButton(scope: BoxScope): Any { scope.RemoveButton(); return Unit }
/**
 * Each wrapper calls its private composable directly on the given scope, without going through the
 * stored lambdas, and always returns Unit as Any.
 */
@Composable fun browseButton(scope: BoxScope): Any { scope.BrowseButton(); return Unit }
@Composable fun addSourceButton(scope: BoxScope): Any { scope.AddSourceButton(); return Unit }
@Composable fun noSourcesText(scope: LazyItemScope): Any { scope.NoSourcesText(); return Unit }
@Composable fun cancelButton(scope: BoxScope): Any { scope.CancelButton(); return Unit }
@Composable fun confirmDeleteButton(scope: BoxScope): Any { scope.ConfirmDeleteButton(); return Unit }
@Composable fun deleteButton(scope: BoxScope): Any { scope.DeleteButton(); return Unit }
@Composable fun providerEpgHeader(scope: LazyItemScope): Any { scope.ProviderEpgHeader(); return Unit }
@Composable fun providerAssignmentsHeader(scope: LazyItemScope): Any { scope.ProviderAssignmentsHeader(); return Unit }
@Composable fun upButton(scope: BoxScope): Any { scope.UpButton(); return Unit }
