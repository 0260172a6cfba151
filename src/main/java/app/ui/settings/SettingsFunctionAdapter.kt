/*
 * Routes one-argument callbacks by an action code fixed at construction. Codes 0 to 9 launch
 * settings tasks for a Boolean or a category name. Codes 10 to 17 update spoiler-shield,
 * parental-control, sports and pinned-game state, code 18 forwards a Throwable to a job node, and
 * any other code handles focus changes on a clickable node. invoke reads only receiver and action,
 * and casts the receiver to the type each code expects, so a mismatched receiver or argument
 * throws ClassCastException.
 */
package app.ui.settings

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.bririro.app.ui.screens.settings.SettingsViewModel
import com.bririro.app.ui.screens.settings.parental.ParentalControlGroupViewModel
import com.bririro.app.ui.screens.sports.SpoilerShieldViewModel
import com.bririro.app.ui.screens.sports.SportsViewModel
import app.sports.redzone.RedZoneGame
import com.bririro.app.ui.screens.sports.redzone.RedZoneViewModel
import com.bririro.domain.model.sports.F1DriverStanding
import com.bririro.domain.model.sports.F1LiveEntry
import com.bririro.domain.model.sports.F1LiveTiming
import com.bririro.domain.model.sports.RankingSport
import com.bririro.domain.model.sports.SportsGame
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import sports.DriverDetailState
import sports.LoadDriverLiveDataTask
import sports.LoadDriverProfileTask
import sports.LoadTabTask
import sports.SpoilerShieldToggleTask
import app.sports.ui.SportsTab

/**
 * Only action picks the branch in invoke; arity, name, signature and flags are just handed on to
 * FunctionReferenceImpl.
 */
class SettingsFunctionAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val action: Int
) : FunctionReferenceImpl(arity, flags, owner, receiver, name, signature), Function1<Any?, Unit> {

    /**
     * The reported name and signature are removeLiveTvCategoryFilter for action 7 and
     * addLiveTvCategoryFilter for every other code.
     */
    constructor(model: SettingsViewModel, action: Int) : this(
        1,
        model,
        SettingsViewModel::class.java,
        if (action == 7) "removeLiveTvCategoryFilter" else "addLiveTvCategoryFilter",
        if (action == 7) "removeLiveTvCategoryFilter(Ljava/lang/String;)V" else "addLiveTvCategoryFilter(Ljava/lang/String;)V",
        0,
        action
    )

    /**
     * The action is fixed at 17, the branch that sets pinnedGameId and isPinned on the receiver's
     * uiState.
     */
    constructor(model: RedZoneViewModel) : this(
        1,
        model,
        RedZoneViewModel::class.java,
        "pin",
        "pin(Lcom/bririro/app/ui/screens/sports/redzone/RedZoneGame;)V",
        0,
        17
    )

    override fun invoke(p1: Any?) {
        when (action) {
            // Codes 0 to 9 all follow one pattern: cast the argument, take the settings view model
            // as receiver, and launch the matching task without waiting, so invoke returns before
            // the value is saved.
            0 -> {
                val enabled = p1 as Boolean
                val viewModel = receiver as SettingsViewModel
                viewModel.viewModelScope.launch { EnableSettingTask(viewModel, enabled).run() }
            }
            1 -> {
                val enabled = p1 as Boolean
                val viewModel = receiver as SettingsViewModel
                viewModel.viewModelScope.launch { SwitchSettingTask(viewModel, enabled).run() }
            }
            2 -> {
                val enabled = p1 as Boolean
                val viewModel = receiver as SettingsViewModel
                viewModel.viewModelScope.launch { FlagSettingTask(viewModel, enabled).run() }
            }
            3 -> {
                val enabled = p1 as Boolean
                val viewModel = receiver as SettingsViewModel
                viewModel.viewModelScope.launch { ToggleSettingTask(viewModel, enabled).run() }
            }
            4 -> {
                val enabled = p1 as Boolean
                val viewModel = receiver as SettingsViewModel
                viewModel.viewModelScope.launch { OptionSettingTask(viewModel, enabled).run() }
            }
            5 -> {
                val enabled = p1 as Boolean
                val viewModel = receiver as SettingsViewModel
                viewModel.viewModelScope.launch { PreferenceFlagTask(viewModel, enabled).run() }
            }
            // Codes 6 and 7 take a category name rather than a Boolean and add it to, or remove it
            // from, the live TV category filters.
            6 -> {
                val category = p1 as String
                val viewModel = receiver as SettingsViewModel
                viewModel.viewModelScope.launch { AddLiveTvCategoryFilterTask(viewModel, category).run() }
            }
            7 -> {
                val category = p1 as String
                val viewModel = receiver as SettingsViewModel
                viewModel.viewModelScope.launch { RemoveLiveTvCategoryFilterTask(viewModel, category).run() }
            }
            8 -> {
                val enabled = p1 as Boolean
                val viewModel = receiver as SettingsViewModel
                viewModel.viewModelScope.launch { SetSwitchTask(viewModel, enabled).run() }
            }
            9 -> {
                val enabled = p1 as Boolean
                val viewModel = receiver as SettingsViewModel
                viewModel.viewModelScope.launch { SetOptionTask(viewModel, enabled).run() }
            }
            10 -> {
                val enabled = p1 as Boolean
                val viewModel = receiver as SpoilerShieldViewModel
                viewModel.viewModelScope.launch { SpoilerShieldToggleTask(viewModel, enabled).run() }
            }
            // This writes the text straight into query without a coroutine, so the new value is
            // visible as soon as invoke returns.
            11 -> {
                val text = p1 as String
                val viewModel = receiver as ParentalControlGroupViewModel
                viewModel.query.value = text
            }
            12 -> {
                val game = p1 as SportsGame
                val viewModel = receiver as SpoilerShieldViewModel
                val gameId = game.id
                val store = viewModel.spoilerShieldStore
                // update retries the lambda if another writer changes gameIds in between, so
                // additions made at the same time are not lost.
                store.gameIds.update { it.plus(gameId) }
            }
            13 -> {
                val standing = p1 as F1DriverStanding
                val viewModel = receiver as SportsViewModel
                if (viewModel.driverDetailEnabled) {
                    val timing: F1LiveTiming? = viewModel.liveTiming.value
                    // The live entry is looked up only when live timing has a value; without
                    // timing the detail opens with a null entry, and the log shows liveLine=false
                    // and livePos=null.
                    val entry: F1LiveEntry? = if (timing != null) {
                        SportsViewModel.findLiveEntry(standing, timing)
                    } else {
                        null
                    }
                    viewModel.driverDetail.value =
                        DriverDetailState(standing, standing.driverId != null, null, entry, kotlin.collections.emptyList<Nothing>())
                    val driverName = standing.driverName
                    val driverCode = standing.driverCode
                    val driverNumber = standing.driverNumber
                    val driverId = standing.driverId
                    val hasLiveLine = entry != null
                    val livePosition = entry?.position
                    Log.i(
                        "F1Live",
                        "driver-detail open: $driverName code=$driverCode num=$driverNumber id=$driverId liveLine=$hasLiveLine livePos=$livePosition"
                    )
                    // Each job field is cancelled before it is relaunched, so only the latest
                    // driver's live-data and profile loads keep running.
                    viewModel.driverDetailJob?.cancel(null)
                    viewModel.driverDetailJob = viewModel.viewModelScope.launch {
                        LoadDriverLiveDataTask(viewModel, standing).run()
                    }
                    val profileDriverId = standing.driverId
                    // Without a driverId there is no profile to fetch, so loading is cleared here
                    // and not by a task.
                    if (profileDriverId == null) {
                        viewModel.driverDetail.update { it?.copy(isLoading = false) }
                    } else {
                        viewModel.driverProfileJob?.cancel(null)
                        viewModel.driverProfileJob = viewModel.viewModelScope.launch {
                            LoadDriverProfileTask(viewModel, profileDriverId, standing).run()
                        }
                    }
                }
            }
            14 -> {
                val sport = p1 as RankingSport
                val viewModel = receiver as SportsViewModel
                val rankings = viewModel.rankingsState
                // Rankings reload only when the sport changes or nothing has loaded yet; picking
                // the sport already shown, with rankings present, does nothing.
                if (sport != rankings.value.sport || rankings.value.rankings == null) {
                    viewModel.loadRankings(sport)
                }
            }
            // The tab is shown every time, unlike code 16, which first compares keys.
            15 -> {
                val tab = p1 as SportsTab
                (receiver as SportsViewModel).showTab(tab)
            }
            16 -> {
                val tab = p1 as SportsTab
                val viewModel = receiver as SportsViewModel
                // Tabs are compared by key: choosing the current tab starts nothing, and a new tab
                // cancels any pending tabJob so only the newest load runs.
                if (tab.key != viewModel.currentTab.value.key) {
                    viewModel.tabJob?.cancel(null)
                    viewModel.tabJob = viewModel.viewModelScope.launch { LoadTabTask(viewModel, tab).run() }
                }
            }
            17 -> {
                val game = p1 as RedZoneGame
                val viewModel = receiver as RedZoneViewModel
                viewModel.uiState.update { it.copy(pinnedGameId = game.id, isPinned = true) }
            }
            18 -> {
                val error = p1 as Throwable
                (receiver as kotlinx.coroutines.JobNode).invoke(error)
            }
            else -> {
                // Any other code treats the argument as a focus flag for a clickable node.
                val focused = p1 as Boolean
                val node = receiver as androidx.compose.foundation.AbstractClickableNode
                // Gaining focus only prepares indication and the interaction source, while losing
                // focus cancels every press that is still open.
                if (focused) {
                    node.initializeIndicationAndInteractionSourceIfNeeded()
                } else {
                    val interactionSource = node.interactionSource
                    val interactions = node.currentKeyPressInteractions
                    // Without an interaction source no Cancel is emitted, but the pressed keys,
                    // the pointer press and the key input state are still cleared below.
                    if (interactionSource != null) {
                        val values = interactions.values
                        val metadata = interactions.metadata
                        // lastIndex is metadata.size minus 2, so a metadata array of length 1
                        // gives -1 and the walk is skipped.
                        val lastIndex = metadata.size - 2
                        if (lastIndex >= 0) {
                            // walks the occupied slots of the map
                            var group = 0
                            while (true) {
                                var slots = metadata[group]
                                // Only groups that pass this mask test on their metadata word are
                                // scanned slot by slot.
                                if ((slots.inv() shl 7) and slots and -9187201950435737472L != -9187201950435737472L) {
                                    // count is 8 for each group before lastIndex and 7 for
                                    // lastIndex itself; with lastIndex 1, group 0 scans 8 slots,
                                    // group 1 scans 7, and then the loop ends.
                                    val count = 8 - ((group - lastIndex).inv() ushr 31)
                                    for (slot in 0 until count) {
                                        // Slots whose low byte is below 128 hold a Press, and each
                                        // one gets a matching Cancel launched in the node's scope.
                                        if ((0xffL and slots) < 128L) {
                                            // The value index is the group times 8 plus the slot,
                                            // so group 2, slot 3 reads values[19].
                                            val interaction = values[(group shl 3) + slot] as androidx.compose.foundation.interaction.PressInteraction.Press
                                            node.coroutineScope.launch { node.interactionSource?.emit(androidx.compose.foundation.interaction.PressInteraction.Cancel(interaction)) }
                                        }
                                        slots = slots shr 8
                                    }
                                    // A shortened group is the last group, so the walk stops after
                                    // it.
                                    if (count != 8) {
                                        break
                                    }
                                }
                                if (group == lastIndex) {
                                    break
                                }
                                group++
                            }
                        }
                        // A press that began through indirect pointer input is cancelled the same
                        // way.
                        val press = node.indirectPointerPressInteraction
                        if (press != null) {
                            node.coroutineScope.launch { node.interactionSource?.emit(androidx.compose.foundation.interaction.PressInteraction.Cancel(press)) }
                        }
                    }
                    // Clearing the map and the pointer press afterwards keeps a later focus loss
                    // from cancelling the same presses twice.
                    interactions.clear()
                    node.indirectPointerPressInteraction = null
                    node.onCancelKeyInput()
                }
            }
        }
    }
}
