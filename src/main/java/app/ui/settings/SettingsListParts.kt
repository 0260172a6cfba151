package app.ui.settings

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import app.compose.focus.TvClickableSurface
import app.ui.theme.SettingsColors
import com.bririro.app.R
import com.bririro.app.ui.screens.settings.SettingsViewModel
import com.bririro.domain.model.ContentType
import com.bririro.domain.model.Provider
import com.bririro.domain.model.ProviderEpgSyncMode

/*
 * settingsA: the sections of the given SettingsListContent that no file held, written from what it hands them (and
 * from the given SettingsScreenContent.2's SettingsScreenBody call, whose arguments it takes in that order).
 */

/**
 * The value SettingsListContent's second state holds and its onSortOrderChange writes: the given .2 hands it
 * pendingSyncProviderId there (the provider whose sync dialog is open), so it is that provider id.
 */
typealias ProviderSortOrder = Long?

/**
 * SettingsListContent's provider list (section 0, shown when there are providers): each provider's row (its sync
 * progress; a click opens its sync dialog: [onSortOrderChange] takes its id, [onFilterChange] clears the custom
 * selection, [onPinChange] opens the dialog), its Rename and Edit rows and Activate (the provider made the live source
 * and synced, through the given ProviderActionHandler), then the combined M3U sources: Combined M3U
 * source ([onSyncChange] opens the create dialog), each source's members dialog ([onSelectedProviderChange] and
 * [onBackupChange]), its Rename ([onEpgChange]) and its members with Up, Down and Remove. The states these write are
 * the ones the given .2 hands SettingsListContent in this order and SettingsScreenDialogs reads.
 */
@Composable
fun ProviderList(
    uiState: SettingsUiState,
    viewModel: SettingsViewModel,
    onSortOrderChange: (ProviderSortOrder) -> Unit,
    onFilterChange: (Set<SyncCategory>) -> Unit,
    onPinChange: (Boolean) -> Unit,
    onEditProvider: (Long) -> Unit,
    onNavigateToParentalControl: (Long) -> Unit,
    selectedProviderId: Long?,
    onSelectedProviderChange: (Long?) -> Unit,
    onSyncChange: (Boolean) -> Unit,
    onEpgChange: (Boolean) -> Unit,
    onBackupChange: (Boolean) -> Unit,
) {
    val renameProviderId = rememberSaveable { mutableStateOf<Long?>(null) }
    uiState.providers.firstOrNull { it.id == renameProviderId.value }?.let { provider ->
        SimpleTextValueDialog("Rename", provider.name, provider.name, { renameProviderId.value = null }) { name ->
            if (name.isNotBlank()) viewModel.renameProvider(provider, name.trim())
            renameProviderId.value = null
        }
    }
    Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
        uiState.providers.forEach { provider ->
            ClickableSettingsRow(
                title = provider.name,
                value = uiState.syncProviderName?.takeIf { it == provider.name }?.let { uiState.syncProgress },
                onClick = { onSortOrderChange(provider.id); onFilterChange(emptySet()); onPinChange(true) },
            )
            ClickableSettingsRow(
                title = "Rename ${provider.name}",
                onClick = { renameProviderId.value = provider.id },
                contentPadding = ProviderSubRowIndent,
            )
            ClickableSettingsRow(
                title = "Edit ${provider.name}",
                onClick = { onEditProvider(provider.id) },
                contentPadding = ProviderSubRowIndent,
            )
            // The given ProviderActionHandler's action 0 (RefreshProvider): the provider becomes the live source and syncs.
            ClickableSettingsRow(
                title = "Activate ${provider.name}",
                onClick = { ProviderActionHandler(viewModel, provider, 0).invoke() },
                contentPadding = ProviderSubRowIndent,
            )
        }
        ClickableSettingsRow(title = "Combined M3U source", value = null, onClick = { onSyncChange(true) })
        uiState.combinedProfiles.forEach { profile ->
            ClickableSettingsRow(
                title = profile.name,
                value = profile.members.joinToString { it.providerName },
                onClick = { onSelectedProviderChange(profile.id); onBackupChange(true) },
            )
            ClickableSettingsRow(
                title = "Rename ${profile.name}",
                onClick = { onSelectedProviderChange(profile.id); onEpgChange(true) },
                contentPadding = ProviderSubRowIndent,
            )
            // Its providers in their order: Up and Down move one a step (moveCombinedProfileMember).
            profile.members.sortedWith(PriorityComparator(3)).forEach { member ->
                MemberRow(member.providerName) { kind ->
                    if (kind == 2) viewModel.removeCombinedMember(profile.id, member.providerId)
                    else viewModel.moveCombinedMember(profile.id, member.providerId, moveUp = kind == 0)
                }
            }
        }
    }
}

private val ProviderSubRowIndent = androidx.compose.ui.unit.Dp(24f)

/** A combined source's member with its Up (kind 0), Down (1) and Remove (2) buttons. */
@Composable
private fun MemberRow(label: String, onAction: (kind: Int) -> Unit) {
    Row(Modifier.padding(start = ProviderSubRowIndent), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(label, Modifier.weight(1f), color = SettingsColors.TextPrimary, style = MaterialTheme.typography.bodySmall)
        TvClickableSurface(onClick = { onAction(0) }, content = upButtonLambda)
        TvClickableSurface(onClick = { onAction(1) }, content = downButtonLambda)
        TvClickableSurface(onClick = { onAction(2) }, content = removeButtonLambda)
    }
}

/**
 * SettingsListContent's footer under the options (section 1): the backup the given .2 describes by its three texts
 * (name, time and entry count) under the Backup title.
 */
@Composable
fun OptionsFooter(
    nameText: String,
    timeText: String,
    entryCountText: String,
    @Suppress("UNUSED_PARAMETER") viewModel: SettingsViewModel,
    @Suppress("UNUSED_PARAMETER") uiState: SettingsUiState,
) {
    Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
        SettingsSectionHeader(stringResource(R.string.settings_backup_title))
        SettingsRow(title = nameText, value = timeText)
        Text(entryCountText, color = SettingsColors.textMuted, style = MaterialTheme.typography.bodySmall)
    }
}

/**
 * SettingsListContent's section 2: the given display and category rows of SettingsScreenContent.5
 * (settingsRowsItem's item, with its two switch rows: .8's 430 with 392 and 399), fed with the flags in the order the
 * given .2 hands them: the live TV mode flag first, then six flags, a text, a flag, a text, four flags (the fourth a
 * content-type choice, which the category-sort rows set) and a text. GUESS (nothing tells which flag is which): they
 * go onto settingsRowsItem's flags in their order, its category-sort choice taking the one content-type state, and
 * the texts onto its three summaries in their order.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun LazyItemScope.FormSection(
    dialogState: MutableState<*>,
    viewModel: SettingsViewModel,
    uiState: SettingsUiState,
    context: Context,
    state1: MutableState<*>,
    state2: MutableState<*>,
    state3: MutableState<*>,
    state4: MutableState<*>,
    state5: MutableState<*>,
    state6: MutableState<*>,
    text1: String,
    state7: MutableState<*>,
    text2: String,
    state8: MutableState<*>,
    state9: MutableState<*>,
    sortState: MutableState<*>,
    state11: MutableState<*>,
    text3: String,
) {
    // The category-sort choice as settingsRowsItem sets it (a content type) onto the state the screen's dialogs read
    // (the type's name, as the given .2 keeps it).
    val sortType = remember(sortState) {
        object : MutableState<ContentType?> {
            override var value: ContentType?
                get() = (sortState.value as String?)?.let { name -> ContentType.entries.firstOrNull { it.name == name } }
                set(v) { (sortState as MutableState<String?>).value = v?.name }
            override fun component1() = value
            override fun component2(): (ContentType?) -> Unit = { value = it }
        }
    }
    val state = rememberUpdatedState(uiState)
    // settingsRowsItem emits its rows as one list item: that item's content is drawn here, in this item.
    val rows = ItemCollector()
    with(SettingsScreenContent) {
        rows.settingsRowsItem(
            viewModel, state, context,
            dialogState as MutableState<Boolean>, state1 as MutableState<Boolean>, state2 as MutableState<Boolean>,
            state3 as MutableState<Boolean>, state4 as MutableState<Boolean>, state5 as MutableState<Boolean>,
            state6 as MutableState<Boolean>, state7 as MutableState<Boolean>, text1,
            state8 as MutableState<Boolean>, state9 as MutableState<Boolean>, text2,
            state11 as MutableState<Boolean>, sortType, text3,
        )
    }
    rows.contents.forEach { content -> content(this) }
}

/** A list scope that keeps the items a list builder emits, for drawing them inside an item of another list. */
private class ItemCollector : LazyListScope {
    val contents = mutableListOf<@Composable LazyItemScope.() -> Unit>()
    override fun item(key: Any?, contentType: Any?, content: @Composable LazyItemScope.() -> Unit) {
        contents += content
    }
}

/**
 * Which providers get a row under Provider EPG in SettingsListContent's EPG section: those whose own guide is loaded
 * (a provider set to skip its guide has none to show or refresh there).
 */
fun isEpgProvider(provider: Provider): Boolean = provider.epgSyncMode != ProviderEpgSyncMode.SKIP
