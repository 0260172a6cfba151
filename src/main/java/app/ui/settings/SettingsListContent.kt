/*
 * Builds the rows of a settings list for one of ten screens, chosen by the integer in screenState
 * when invoke runs. The class takes every piece of hoisted state, label and launcher that any
 * screen needs, and invoke hands only the current screen's subset to its section composables
 * through LazyListScope.item and items. Callbacks built for screen 0 write straight back into the
 * MutableState holders, so changes made by child rows land in state owned by the caller. The class
 * keeps only references; each invoke call rebuilds the item list from the current state values.
 */
package app.ui.settings

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.bririro.app.ui.screens.settings.SettingsViewModel
import com.bririro.domain.model.Provider

/**
 * Because it implements (LazyListScope) -> Unit, an instance can be given wherever a
 * LazyListScope.() -> Unit content lambda is expected, since Kotlin treats the two function types
 * as interchangeable. Apart from screenState, uiState and selectedProviderId, whose values invoke
 * reads, and the states written by the screen 0 callbacks, every parameter is passed on unchanged
 * to a section composable.
 */
internal class SettingsListContent(
    private val onAddProvider: () -> Unit,
    private val onEditProvider: (Long) -> Unit,
    private val onNavigateToParentalControl: (Long) -> Unit,
    private val viewModel: SettingsViewModel,
    private val screenState: MutableState<Int>,
    private val uiState: State<SettingsUiState>,
    private val selectedProviderId: MutableState<Long?>,
    private val sortOrderState: MutableState<ProviderSortOrder>,
    private val filterState: MutableState<Set<SyncCategory>>,
    private val pinState: MutableState<Boolean>,
    private val syncState: MutableState<Boolean>,
    private val epgState: MutableState<Boolean>,
    private val backupState: MutableState<Boolean>,
    private val optionLabel1: String,
    private val optionState1: MutableState<Boolean>,
    private val optionLabel2: String,
    private val optionState2: MutableState<Boolean>,
    private val optionLabel3: String,
    private val optionState3: MutableState<Boolean>,
    private val optionLabel4: String,
    private val optionState4: MutableState<Boolean>,
    private val optionLabel5: String,
    private val optionState5: MutableState<Boolean>,
    private val optionLabel6: String,
    private val optionState6: MutableState<Boolean>,
    private val optionLabel7: String,
    private val optionState7: MutableState<Boolean>,
    private val optionLabel8: String,
    private val optionState8: MutableState<Boolean>,
    private val optionLabel9: String,
    private val optionState9: MutableState<Boolean>,
    private val optionLabel10: String,
    private val optionState10: MutableState<Boolean>,
    private val optionLabel11: String,
    private val optionState11: MutableState<Boolean>,
    private val optionLabel12: String,
    private val optionState12: MutableState<Boolean>,
    private val optionLabel13: String,
    private val optionState13: MutableState<Boolean>,
    private val optionLabel14: String,
    private val optionState14: MutableState<Boolean>,
    private val optionLabel15: String,
    private val optionState15: MutableState<Boolean>,
    private val optionLabel16: String,
    private val optionState16: MutableState<Boolean>,
    private val optionLabel17: String,
    private val optionState17: MutableState<Boolean>,
    private val optionLabel18: String,
    private val optionState18: MutableState<Boolean>,
    private val optionLabel19: String,
    private val optionState19: MutableState<Boolean>,
    private val noteLabel1: String,
    private val noteLabel2: String,
    private val noteLabel3: String,
    private val formDialogState: MutableState<Boolean>,
    private val context: Context,
    private val formState1: MutableState<Boolean>,
    private val formState2: MutableState<Boolean>,
    private val formState3: MutableState<Boolean>,
    private val formState4: MutableState<Boolean>,
    private val formState5: MutableState<Boolean>,
    private val formState6: MutableState<Boolean>,
    private val formLabel1: String,
    private val formState7: MutableState<Boolean>,
    private val formLabel2: String,
    private val formState8: MutableState<Boolean>,
    private val formState9: MutableState<Boolean>,
    private val formState10: MutableState<String?>,
    private val formState11: MutableState<Boolean>,
    private val formLabel3: String,
    private val toggleState1: MutableState<Int?>,
    private val toggleState2: MutableState<Boolean>,
    private val toggleState3: MutableState<Boolean>,
    private val toggleState4: MutableState<Boolean>,
    private val toggleState5: MutableState<Boolean>,
    private val documentLauncher: ActivityResultLauncher<*>,
    private val documentState1: MutableState<Boolean>,
    private val documentState2: MutableState<Boolean>,
    private val documentState3: MutableState<Boolean>,
    private val documentState4: MutableState<Boolean>,
    private val documentState5: MutableState<Boolean>,
    private val transferLauncher1: ActivityResultLauncher<*>,
    private val transferLauncher2: ActivityResultLauncher<*>,
    private val infoText: String,
) : (LazyListScope) -> Unit {
    // Adds items for the screen index in screenState; an index outside 0 to 9 matches no branch,
    // so the list gets no items at all. Each branch fixes its own row count, for example screen 5
    // always yields one item and screen 1 always two.
    override fun invoke(scope: LazyListScope) {
        when (screenState.value) {
            0 -> {
                // uiState and the selected id are read once here, when invoke runs, and both item
                // lambdas below capture these values; most later branches instead read
                // uiState.value inside each item lambda, at the time that item composes.
                val currentUiState = uiState.value
                val currentProviderId = selectedProviderId.value
                // Each callback only assigns its argument to the matching MutableState, so the
                // child composables change state owned outside this class; passing null here
                // clears the selected provider.
                val onSelectedProviderChange = { value: Long? -> selectedProviderId.value = value }
                val onSortOrderChange = { order: ProviderSortOrder -> sortOrderState.value = order }
                val onFilterChange = { value: Set<SyncCategory> -> filterState.value = value }
                val onPinChange = { value: Boolean -> pinState.value = value }
                val onSyncChange = { value: Boolean -> syncState.value = value }
                val onEpgChange = { value: Boolean -> epgState.value = value }
                val onBackupChange = { value: Boolean -> backupState.value = value }
                // The header is always the first row of screen 0, whether or not any provider
                // exists.
                scope.item {
                    ProviderSectionHeader(
                        uiState = currentUiState,
                        viewModel = viewModel,
                        onNavigateToParentalControl = onNavigateToParentalControl,
                    )
                }
                // With no providers, screen 0 shows exactly two rows, the header and a card that
                // calls onAddProvider; otherwise the whole provider list is a single item rather
                // than one item per provider.
                if (currentUiState.providers.isEmpty()) {
                    scope.item { AddProviderCard(onAddProvider = onAddProvider) }
                } else {
                    scope.item {
                        ProviderList(
                            uiState = currentUiState,
                            viewModel = viewModel,
                            onSortOrderChange = onSortOrderChange,
                            onFilterChange = onFilterChange,
                            onPinChange = onPinChange,
                            onEditProvider = onEditProvider,
                            onNavigateToParentalControl = onNavigateToParentalControl,
                            selectedProviderId = currentProviderId,
                            onSelectedProviderChange = onSelectedProviderChange,
                            onSyncChange = onSyncChange,
                            onEpgChange = onEpgChange,
                            onBackupChange = onBackupChange,
                        )
                    }
                }
            }

            1 -> {
                scope.item {
                    // The nineteen label and state pairs are passed positionally in number order,
                    // so this argument order must match the parameter order of OptionsSection.
                    OptionsSection(
                        viewModel,
                        uiState.value,
                        optionLabel1, optionState1,
                        optionLabel2, optionState2,
                        optionLabel3, optionState3,
                        optionLabel4, optionState4,
                        optionLabel5, optionState5,
                        optionLabel6, optionState6,
                        optionLabel7, optionState7,
                        optionLabel8, optionState8,
                        optionLabel9, optionState9,
                        optionLabel10, optionState10,
                        optionLabel11, optionState11,
                        optionLabel12, optionState12,
                        optionLabel13, optionState13,
                        optionLabel14, optionState14,
                        optionLabel15, optionState15,
                        optionLabel16, optionState16,
                        optionLabel17, optionState17,
                        optionLabel18, optionState18,
                        optionLabel19, optionState19,
                    )
                }
                scope.item {
                    OptionsFooter(noteLabel1, noteLabel2, noteLabel3, viewModel, uiState.value)
                }
            }

            2 -> {
                scope.item {
                    // FormSection also takes its arguments positionally, with the three form
                    // labels placed between the states, so adding or moving a parameter there
                    // means reordering this call to match.
                    FormSection(
                        formDialogState,
                        viewModel,
                        uiState.value,
                        context,
                        formState1,
                        formState2,
                        formState3,
                        formState4,
                        formState5,
                        formState6,
                        formLabel1,
                        formState7,
                        formLabel2,
                        formState8,
                        formState9,
                        formState10,
                        formState11,
                        formLabel3,
                    )
                }
            }

            3 -> {
                scope.item {
                    // toggleState1 is the only nullable Int holder here; it and three Boolean
                    // states go to ToggleSection, while toggleState5 goes on its own to
                    // ToggleActions in a second row.
                    ToggleSection(toggleState1, uiState.value, toggleState2, toggleState3, toggleState4)
                }
                scope.item {
                    ToggleActions(viewModel = viewModel, state = toggleState5, uiState = uiState.value)
                }
            }

            4 -> {
                // Screen 4 has two rows: a header built only from uiState, and the section that
                // receives documentLauncher together with the five document states.
                scope.item { DocumentHeader(uiState = uiState.value) }
                scope.item {
                    DocumentSection(
                        viewModel,
                        documentLauncher,
                        documentState1,
                        documentState2,
                        documentState3,
                        documentState4,
                        documentState5,
                        uiState.value,
                    )
                }
            }

            5 -> {
                // Both launchers are held as star-projected ActivityResultLauncher values and are
                // only forwarded here, never launched by this class.
                scope.item { TransferSection(transferLauncher1, transferLauncher2) }
            }

            6 -> {
                // One snapshot of uiState feeds every row of screen 6, so the filtered provider
                // list, the source list and the row composables all see the same providers and
                // sources.
                val currentUiState = uiState.value
                scope.item { EpgSectionHeader() }
                scope.item { EpgSettingsCard(uiState = currentUiState, viewModel = viewModel) }
                scope.item { EpgActions(viewModel = viewModel) }
                // Keeps the providers for which isEpgProvider returns true; the full provider list
                // is still used below for the assignment rows.
                val epgProviders = currentUiState.providers.filter { provider: Provider -> isEpgProvider(provider) }
                val epgSources = currentUiState.epgSources
                // The hint appears only when both lists are empty; providers that fail
                // isEpgProvider do not suppress it. Since the three fixed rows always come first,
                // screen 6 never has fewer than four rows.
                if (epgSources.isEmpty() && epgProviders.isEmpty()) {
                    scope.item { EpgEmptyHint() }
                }
                if (epgSources.isNotEmpty()) {
                    // Keys let Compose keep each row's remembered state when sources are added,
                    // removed or reordered; Compose also requires every key in the list to be
                    // distinct, so source ids must not repeat.
                    scope.items(epgSources, key = { source -> "epgSource:${source.id}" }) { source ->
                        EpgSourceRow(source = source, viewModel = viewModel, uiState = currentUiState)
                    }
                }
                if (epgProviders.isNotEmpty()) {
                    // This header is added only when at least one provider row follows it.
                    scope.item { ProviderEpgHeader() }
                    scope.items(epgProviders, key = { provider -> "providerEpg:${provider.id}" }) { provider ->
                        ProviderEpgRow(provider = provider, uiState = currentUiState, viewModel = viewModel)
                    }
                }
                // Assignment rows are shown only when there is at least one provider and at least
                // one source to choose from. Every key names its section with the id, so a provider's
                // row here and its row in the provider section above (or a source of the same id) differ.
                if (currentUiState.providers.isNotEmpty() && epgSources.isNotEmpty()) {
                    // With two sources and three providers, of which one passes isEpgProvider,
                    // screen 6 holds 3 fixed rows, 2 source rows, a header and 1 provider row,
                    // then this header and 3 assignment rows, 11 items in all.
                    scope.item { EpgAssignmentHeader() }
                    // Every provider gets an assignment row, not only those passing isEpgProvider,
                    // and each row receives the full epgSources list to choose from; provider ids
                    // must not repeat, as each id becomes a key.
                    scope.items(currentUiState.providers, key = { provider -> "epgAssignment:${provider.id}" }) { provider ->
                        ProviderEpgAssignmentRow(
                            provider = provider,
                            uiState = currentUiState,
                            epgSources = epgSources,
                            viewModel = viewModel,
                        )
                    }
                }
            }

            7 -> {
                // context is passed only here and to FormSection; infoText goes to a separate
                // footer row after this section.
                scope.item { InfoSection(viewModel = viewModel, context = context, uiState = uiState.value) }
                scope.item { InfoFooter(text = infoText) }
            }

            8 -> {
                // Screens 8 and 9 take no state and consist of one fixed row each.
                scope.item { NoticeSection() }
            }

            9 -> {
                scope.item { AboutSection() }
            }
        }
    }
}
