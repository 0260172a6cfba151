/*
 * Gives the view model a one-argument callback that writes the given String as the status message
 * of its uiState flow and returns Unit once the new state is stored. All three selector values run
 * the same loop against the same flow.
 */
package app.ui.provider;

import com.bririro.app.ui.screens.provider.ProviderSetupViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class ProviderSetupStateUpdater implements Function1 {
    public final int $r8$classId;
    public final ProviderSetupViewModel $this_with;

    public ProviderSetupStateUpdater(ProviderSetupViewModel providerSetupViewModel, int i) {
        this.$r8$classId = i;
        this.$this_with = providerSetupViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each variant retries the state copy until compareAndSet succeeds.
        switch (this.$r8$classId) {
            case 0:
                // The cast runs before the loop, so a non-String argument throws
                // ClassCastException and leaves uiState untouched.
                String value = (String) obj;
                MutableStateFlow mutableStateFlow = this.$this_with.uiState;
                // compareAndSet fails when another writer replaced the state between getValue and
                // the swap; rereading and rebuilding from the newer value keeps that writer's
                // changes instead of overwriting them. The only exit is a successful swap.
                while (true) {
                    Object value2 = mutableStateFlow.getValue();
                    // withMessage keeps every field of the old state except the status message,
                    // which receives value.
                    if (mutableStateFlow.compareAndSet(value2, ((ProviderSetupState) value2).withMessage(value))) {
                        return Unit.INSTANCE;
                    }
                }
            case 1:
                String value3 = (String) obj;
                MutableStateFlow mutableStateFlow2 = this.$this_with.uiState;
                while (true) {
                    Object value4 = mutableStateFlow2.getValue();
                    if (mutableStateFlow2.compareAndSet(value4, ((ProviderSetupState) value4).withMessage(value3))) {
                        return Unit.INSTANCE;
                    }
                }
            default:
                String value5 = (String) obj;
                MutableStateFlow mutableStateFlow3 = this.$this_with.uiState;
                while (true) {
                    Object value6 = mutableStateFlow3.getValue();
                    if (mutableStateFlow3.compareAndSet(value6, ((ProviderSetupState) value6).withMessage(value5))) {
                        return Unit.INSTANCE;
                    }
                }
        }
    }
}
