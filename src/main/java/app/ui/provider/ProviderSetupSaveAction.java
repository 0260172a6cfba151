/*
 * Builds a click callback that saves a provider through the view model from six mutable states
 * read when the callback runs, so the latest typed values are saved; both selector values make the
 * identical call.
 */
package app.ui.provider;

import androidx.compose.runtime.MutableState;

import com.bririro.app.ui.screens.provider.ProviderSetupViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProviderSetupSaveAction implements Function0 {
    public final int $r8$classId;
    public final MutableState $epgFlow;
    public final MutableState $m3uFlow;
    public final MutableState $nameFlow;
    public final MutableState $passwordFlow;
    public final MutableState $urlFlow;
    public final ProviderSetupViewModel $userFlow;
    public final MutableState $viewModel;

    /**
     * Only position matters here: the first to sixth state parameters become saveProvider's first
     * to sixth arguments in that order, whatever the field names suggest, and all six share one
     * type, so swapping two at a call site compiles and saves values into the wrong slots.
     */
    public ProviderSetupSaveAction(ProviderSetupViewModel providerSetupViewModel, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, int i) {
        this.$r8$classId = i;
        this.$userFlow = providerSetupViewModel;
        this.$nameFlow = mutableState;
        this.$urlFlow = mutableState2;
        this.$passwordFlow = mutableState3;
        this.$viewModel = mutableState4;
        this.$epgFlow = mutableState5;
        this.$m3uFlow = mutableState6;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                // Each value is cast to String at call time; a state holding anything else throws
                // ClassCastException before saveProvider runs, and none of the six states is
                // modified here.
                this.$userFlow.saveProvider((String) this.$nameFlow.getValue(), (String) this.$urlFlow.getValue(), (String) this.$passwordFlow.getValue(), (String) this.$viewModel.getValue(), (String) this.$epgFlow.getValue(), (String) this.$m3uFlow.getValue());
                return Unit.INSTANCE;
            default:
                this.$userFlow.saveProvider((String) this.$nameFlow.getValue(), (String) this.$urlFlow.getValue(), (String) this.$passwordFlow.getValue(), (String) this.$viewModel.getValue(), (String) this.$epgFlow.getValue(), (String) this.$m3uFlow.getValue());
                return Unit.INSTANCE;
        }
    }
}
