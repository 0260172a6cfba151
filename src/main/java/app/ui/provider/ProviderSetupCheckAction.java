/*
 * Builds a click callback that asks the view model to test a connection using the current values
 * of two mutable states. The states are read when the callback runs, not when it is built, so
 * edits made after construction are used.
 */
package app.ui.provider;

import androidx.compose.runtime.MutableState;

import com.bririro.app.ui.screens.provider.ProviderSetupViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProviderSetupCheckAction implements Function0 {
    public final int $r8$classId;
    public final MutableState $nameFlow;
    public final ProviderSetupViewModel $urlFlow;
    public final MutableState $viewModel;

    public ProviderSetupCheckAction(ProviderSetupViewModel providerSetupViewModel, MutableState mutableState, MutableState mutableState2, int i) {
        this.$r8$classId = i;
        this.$urlFlow = providerSetupViewModel;
        this.$nameFlow = mutableState;
        this.$viewModel = mutableState2;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                // Both selector values make the same call; the first state passed to the
                // constructor becomes the first argument whatever its field name, and a value that
                // is not a String throws ClassCastException.
                this.$urlFlow.testConnection((String) this.$nameFlow.getValue(), (String) this.$viewModel.getValue());
                return Unit.INSTANCE;
            default:
                this.$urlFlow.testConnection((String) this.$nameFlow.getValue(), (String) this.$viewModel.getValue());
                return Unit.INSTANCE;
        }
    }
}
