/*
 * One callback class serves many settings pickers. The caseIndex, fixed at construction, chooses
 * how the picked value is cast and which call is launched in viewModelScope. Case 14 targets the
 * MultiTypeHandler rather than the view model. Because launch returns at once, the chosen call may
 * still be running after invoke has returned and onDone has been called.
 */
package app.ui.settings

import androidx.lifecycle.viewModelScope
import app.core.MultiTypeHandler
import com.bririro.app.ui.screens.settings.SettingsViewModel
import com.bririro.domain.model.ChannelFilterOptions
import com.bririro.domain.model.ChannelNumberingMode
import com.bririro.domain.model.ChannelOrderOptions
import com.bririro.domain.model.ChannelViewOptions
import com.bririro.domain.model.GroupedChannelLabelMode
import com.bririro.domain.model.LiveChannelGroupingMode
import com.bririro.domain.model.LiveVariantPreferenceMode
import kotlinx.coroutines.launch

/**
 * Because it implements the function type itself, an instance can be passed anywhere a (Any?) ->
 * Any? callback is expected.
 */
class SettingsChangeHandler(val caseIndex: Int, val viewModel: SettingsViewModel, val onDone: (Any?) -> Any?) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        // Each branch casts with as, so a value of the wrong type for its case throws
        // ClassCastException before anything is launched and before onDone runs.
        when (caseIndex) {
            0 -> { val mode = value as GroupedChannelLabelMode
                    viewModel.viewModelScope.launch { viewModel.setGroupedChannelLabelMode(mode) }
                }
            1 -> { val mode = value as ChannelFilterOptions
                    viewModel.viewModelScope.launch { viewModel.LoadReactiveProgram(mode) }
                }
            2 -> { val mode = value as ChannelOrderOptions
                    viewModel.viewModelScope.launch { viewModel.onHeroTileBind(mode) }
                }
            3 -> { val intValue = value as Int
                    viewModel.viewModelScope.launch { viewModel.onListCardBind(intValue) }
                }
            4 -> { val intValue = value as Int
                    viewModel.viewModelScope.launch { viewModel.onCardFocus(intValue) }
                }
            5 -> { val intValue = value as Int
                    viewModel.viewModelScope.launch { viewModel.onCardKeyEvent(intValue) }
                }
            6 -> { val intValue = value as Int
                    viewModel.viewModelScope.launch { viewModel.text(intValue) }
                }
            7 -> { val intValue = value as Int
                    viewModel.viewModelScope.launch { viewModel.onTrailingLongClick(intValue) }
                }
            8 -> { val mode = value as ChannelViewOptions
                    viewModel.viewModelScope.launch { viewModel.trackAppTraffic(mode) }
                }
            9 -> { val intValue = value as Int
                    viewModel.viewModelScope.launch { viewModel.onSectionBannerShown(intValue) }
                }
            10 -> { val intValue = value as Int
                    viewModel.viewModelScope.launch { viewModel.hydrateShellCatalogFromStore(intValue) }
                }
            // Cases 11 and 12 cast to Int?, so a null selection passes through; the cases that
            // cast to plain Int throw on null.
            11 -> { val intValue = value as Int?
                    viewModel.viewModelScope.launch { viewModel.DisposableEffect(intValue) }
                }
            12 -> { val intValue = value as Int?
                    viewModel.viewModelScope.launch { viewModel.onDensityNormalClick(intValue) }
                }
            13 -> { val mode = value as ChannelNumberingMode
                    viewModel.viewModelScope.launch { viewModel.runHeaderActionForeground(mode) }
                }
            14 -> { val s = value as String
                    // The handler is read into a local before the launch, so the coroutine uses
                    // whichever handler was set when the selection was made.
                    val handler: MultiTypeHandler = viewModel.multiTypeHandler
                    viewModel.viewModelScope.launch { handler.onAudioUnlockNeeded(s) }
                }
            15 -> { val mode = value as LiveChannelGroupingMode
                    viewModel.viewModelScope.launch { viewModel.mergeLivePlaybackSnapshotIfPresent(mode) }
                }
            else -> { val mode = value as LiveVariantPreferenceMode
                    viewModel.viewModelScope.launch { viewModel.mergeLivePlaybackSnapshotIfPresent(mode) }
                }
        }
        // Every selection closes its picker.
        onDone(false)
        // Unit is returned only to satisfy the Any? result type. Callers get nothing from the
        // launched work.
        return Unit
    }
}
