/*
 * Zero-argument action that switches the overlay mode held in playbackMode, with actionId choosing
 * the mode. Before the switch it passes showControls to
 * PlayerControlsOverlayParts.isSubtitleEnabled, and if that returns true it calls dismissOverlay
 * on the view model first.
 */
package app.player.coroutines;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.bririro.app.ui.screens.player.PlayerViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OverlayModeAction implements Function0 {
    public final int actionId;
    public final MutableState playbackMode;
    public final PlayerViewModel viewModel;
    public final State showControls;

    public OverlayModeAction(PlayerViewModel playerViewModel, State state, MutableState mutableState, int i) {
        this.actionId = i;
        viewModel = playerViewModel;
        showControls = state;
        playbackMode = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.actionId) {
            // actionId 0 selects Fantasy. Every other value, not only 1, falls through to the
            // default and selects Stats.
            case 0:
            boolean showControls = PlayerControlsOverlayParts.isSubtitleEnabled(this.showControls);
            if (showControls) {
                viewModel.dismissOverlay();
            }
            playbackMode.setValue(OverlayMode.Fantasy);
            return Unit.INSTANCE;
            default:
            boolean showControls2 = PlayerControlsOverlayParts.isSubtitleEnabled(this.showControls);
            if (showControls2) {
                viewModel.dismissOverlay();
            }
            playbackMode.setValue(OverlayMode.Stats);
            return Unit.INSTANCE;
        }
    }
}
