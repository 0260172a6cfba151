package app.ui.settings

import androidx.lifecycle.viewModelScope
import com.bririro.app.vpn.ClearSavedLoginJob
import com.bririro.app.vpn.VpnViewModel
import com.bririro.app.vpn.model.VpnProviderType
import kotlinx.coroutines.launch

/** The VPN pane's "Forget saved login": clears the provider's stored login (ClearSavedLoginJob) in the model's scope. */
internal fun VpnViewModel.forgetLogin(provider: VpnProviderType) {
    viewModelScope.launch { ClearSavedLoginJob(this@forgetLogin, provider).run() }
}
