/*
 * Composable two-argument callback that renders a provider setup screen for the held view model,
 * forwarding the Composer and the Int flag value it is given and returning whatever that render
 * call returns.
 */
package app.ui.provider;

import androidx.compose.runtime.Composer;

import com.bririro.app.ui.screens.provider.ProviderSetupViewModel;

import kotlin.jvm.functions.Function2;

public final class ProviderStateHandler implements Function2 {
    public final int $r8$classId;
    public final ProviderSetupViewModel $this_with;

    public ProviderStateHandler(ProviderSetupViewModel providerSetupViewModel, int i) {
        this.$r8$classId = i;
        this.$this_with = providerSetupViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.$r8$classId;
        Composer composer = (Composer)obj;
        // The second argument must be a boxed Integer; null fails with NullPointerException on
        // unboxing.
        int intValue = (Integer)obj2;
        switch (i) {
            case 0:
                // Selector 0 renders through providerSetupScreenForModel; every other value uses
                // ProviderSetupScreen2.
                return ProviderSetupComponents.providerSetupScreenForModel(this.$this_with, composer, intValue);
            default:
                return ProviderSetupComponents.ProviderSetupScreen2(this.$this_with, composer, intValue);
        }
    }
}
