/*
 * Builds a click callback that submits credentials to the view model from four mutable states,
 * each read when the callback runs; both selector values make the same call.
 */
package app.ui.provider;

import androidx.compose.runtime.MutableState;

import com.bririro.app.ui.screens.provider.ProviderSetupViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProviderSetupSubmitAction implements Function0 {
    public final int $r8$classId;
    public final MutableState $nameFlow;
    public final MutableState $passwordFlow;
    public final MutableState $urlFlow;
    public final ProviderSetupViewModel $userFlow;
    public final MutableState $viewModel;

    /**
     * The first to fourth state parameters become submitCredentials' arguments in that order,
     * whatever the field names say; since all four share a type, swapping two at a call site
     * compiles and sends values in the wrong positions.
     */
    public ProviderSetupSubmitAction(ProviderSetupViewModel providerSetupViewModel, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, int i) {
        this.$r8$classId = i;
        this.$userFlow = providerSetupViewModel;
        this.$nameFlow = mutableState;
        this.$urlFlow = mutableState2;
        this.$passwordFlow = mutableState3;
        this.$viewModel = mutableState4;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                // A state holding a non-String value throws ClassCastException here, before
                // submitCredentials is reached.
                this.$userFlow.submitCredentials((String) this.$nameFlow.getValue(), (String) this.$urlFlow.getValue(), (String) this.$passwordFlow.getValue(), (String) this.$viewModel.getValue());
                return Unit.INSTANCE;
            default:
                this.$userFlow.submitCredentials((String) this.$nameFlow.getValue(), (String) this.$urlFlow.getValue(), (String) this.$passwordFlow.getValue(), (String) this.$viewModel.getValue());
                return Unit.INSTANCE;
        }
    }
}
