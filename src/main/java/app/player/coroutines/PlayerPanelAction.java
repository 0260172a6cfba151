/*
 * Panel callbacks, selected by case index, that write a fixed value into a MutableState supplied
 * by the caller and pair it with an overlay reset on the view model. The panelState field holds an
 * OverlayMode for cases 0 and 1 but a Boolean for the others, so the caller must pass a state of
 * the matching type for the index it uses.
 */
package app.player.coroutines;

import kotlin.Unit;

import com.bririro.app.ui.screens.player.PlayerViewModel;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class PlayerPanelAction implements Function0 {
    public final int caseIndex;
    public final PlayerViewModel viewModel;
    public final MutableState panelState;

    public PlayerPanelAction(PlayerViewModel viewModel, MutableState panelState, int caseIndex) {
        this.caseIndex = caseIndex;
        this.viewModel = viewModel;
        this.panelState = panelState;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                PlayerUtils.resetAfterPlayback(viewModel);
                OverlayMode overlayMode = OverlayMode.Fantasy;
                MutableState owner = this.panelState;
                owner.setValue(overlayMode);
                return Unit.INSTANCE;
            case 1:
                PlayerUtils.resetAfterPlayback(viewModel);
                OverlayMode overlayMode2 = OverlayMode.Stats;
                MutableState state2 = this.panelState;
                state2.setValue(overlayMode2);
                return Unit.INSTANCE;
            // Cases 2 and 3 set the flag to true and differ only in the reset: case 2 closes the
            // channel list overlay and case 3 clears every overlay flag. Case 4 sets the flag to
            // false and also closes the channel list.
            case 2:
                Boolean bool = Boolean.TRUE;
                MutableState state3 = this.panelState;
                state3.setValue(bool);
                PlayerUtils.closeChannelListOverlay(viewModel);
                return Unit.INSTANCE;
            case 3:
                Boolean bool2 = Boolean.TRUE;
                MutableState state4 = this.panelState;
                state4.setValue(bool2);
                PlayerUtils.resetAllOverlayFlags(viewModel);
                return Unit.INSTANCE;
            case 4:
                Boolean bool3 = Boolean.FALSE;
                MutableState state5 = this.panelState;
                state5.setValue(bool3);
                PlayerUtils.closeChannelListOverlay(viewModel);
                return Unit.INSTANCE;
            // Any index above 4, or a negative one, sets the flag to false and clears
            // panelSelection.
            default:
                MutableState state6 = this.panelState;
                state6.setValue(Boolean.FALSE);
                viewModel.panelSelection.setValue(null);
                return Unit.INSTANCE;
        }
    }
}
