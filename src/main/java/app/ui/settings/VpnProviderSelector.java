/*
 * Implements a no-argument callback that tells the VPN view model which provider type to select.
 * Action 0 selects one VpnProviderType constant, and every other action selects the other one, so
 * an unexpected code still picks a provider.
 */
package app.ui.settings;

import com.bririro.app.vpn.VpnViewModel;

import com.bririro.app.vpn.model.VpnProviderType;

public final class VpnProviderSelector implements kotlin.jvm.functions.Function0 {
    public final int action;
    public final VpnViewModel viewModel;

    public VpnProviderSelector(VpnViewModel viewModel, int action) {
        this.action = action;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0: {
                VpnProviderType vpnProviderType = VpnProviderType.DUCKTV;
                this.viewModel.selectProvider(vpnProviderType);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                VpnProviderType vpnProviderType = VpnProviderType.TORGUARD;
                this.viewModel.selectProvider(vpnProviderType);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
