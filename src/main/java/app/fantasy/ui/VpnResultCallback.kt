package app.fantasy.ui

import android.app.Activity
import androidx.activity.result.ActivityResult
import com.bririro.app.vpn.VpnViewModel

/**
 * Forwards the outcome of the VPN consent activity to the view model.
 */
internal class VpnResultCallback(
    private val viewModel: VpnViewModel,
    @Suppress("unused") private val unused: Int
) : (ActivityResult) -> Unit {
    /**
     * Any result code other than RESULT_OK, including a cancel or back press, is reported as
     * consent refused.
     */
    override fun invoke(result: ActivityResult) {
        viewModel.onConsentResult(result.resultCode == Activity.RESULT_OK)
    }
}
