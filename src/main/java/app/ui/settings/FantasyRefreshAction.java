/*
 * A click callback over the captured view model and a Boolean state. Kind 0 sets loadingState to
 * false and then calls resetPairing. Any other kind calls clearError first and then sets
 * loadingState to false. Both paths leave the state false; they differ only in which view-model
 * call is made and whether it comes before or after the state write.
 */
package app.ui.settings;

import com.bririro.app.fantasy.yahoo.YahooFantasyViewModel;

import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class FantasyRefreshAction implements Function0 {
    public final int kind;
    public final YahooFantasyViewModel viewModel;
    public final MutableState loadingState;

    public FantasyRefreshAction(YahooFantasyViewModel viewModel, MutableState loadingState, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.loadingState = loadingState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    Boolean hidden = Boolean.FALSE;
                    this.loadingState.setValue(hidden);
                    this.viewModel.resetPairing();
                    return Unit.INSTANCE;
                }
            default:
                this.viewModel.clearError();
                this.loadingState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
