/*
 * Builds a click callback that flips one boolean setting: it reads the current ProviderSetupState
 * from the held State, negates the chosen flag and hands the result to the matching view model
 * setter.
 */
package app.ui.provider;

import androidx.compose.runtime.State;

import com.bririro.app.ui.screens.provider.ProviderSetupViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProviderToggleAction implements Function0 {
    public final int $r8$classId;
    public final ProviderSetupViewModel $stateFlow;
    public final State $viewModel;

    public ProviderToggleAction(ProviderSetupViewModel providerSetupViewModel, State state, int i) {
        this.$r8$classId = i;
        this.$stateFlow = providerSetupViewModel;
        this.$viewModel = state;
    }

    @Override
    public final Object invoke() {
        // Selectors 0 and 2 toggle xtreamFastSyncEnabled; 1 and every other value toggle
        // m3uVodClassificationEnabled. The new value comes from the State as read at click time,
        // so if it shows true, selector 0 calls setXtreamFastSyncEnabled(false).
        switch (this.$r8$classId) {
            case 0:
                // The State must hold a ProviderSetupState or the cast throws ClassCastException.
                boolean z = !((ProviderSetupState)this.$viewModel.getValue()).xtreamFastSyncEnabled;
                this.$stateFlow.setXtreamFastSyncEnabled(z);
                return Unit.INSTANCE;
            case 1:
                boolean z2 = !((ProviderSetupState)this.$viewModel.getValue()).m3uVodClassificationEnabled;
                this.$stateFlow.setM3uVodClassificationEnabled(z2);
                return Unit.INSTANCE;
            case 2:
                boolean z3 = !((ProviderSetupState)this.$viewModel.getValue()).xtreamFastSyncEnabled;
                this.$stateFlow.setXtreamFastSyncEnabled(z3);
                return Unit.INSTANCE;
            default:
                boolean z4 = !((ProviderSetupState)this.$viewModel.getValue()).m3uVodClassificationEnabled;
                this.$stateFlow.setM3uVodClassificationEnabled(z4);
                return Unit.INSTANCE;
        }
    }
}
