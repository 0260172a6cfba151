package app.ui.settings;

import android.content.Context;
import android.widget.Toast;

import com.bririro.app.vpn.VpnUiState;
import com.bririro.app.vpn.VpnViewModel;

import a8.a_2;

/**
 * Shows the VPN state's message as a long toast, then clears it through dismissError. Clearing
 * stops the same message from being shown again when the effect reruns.
 */
public final class VpnErrorToaster extends b8.i_2 implements k8.e_2 {
    public final Context context;
    public final VpnViewModel model;
    public final k0.p1_2 vpnState;

    public VpnErrorToaster(k0.p1_2 state, Context context, VpnViewModel vpnViewModel, Z7.c_2 continuation) {
        this.vpnState = state;
        this.context = context;
        this.model = vpnViewModel;
        super(2, continuation);
    }

    @Override
    public final Z7.c_2 create(Object obj, Z7.c_2 continuation) {
        return new VpnErrorToaster(this.vpnState, this.context, this.model, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((VpnErrorToaster) create((v8.x_2) obj, (Z7.c_2) obj2)).invokeSuspend(V7.F_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 suspended = a_2.COROUTINE_SUSPENDED;
        l4.u_2.X(obj);
        String message = ((VpnUiState) this.vpnState.getValue()).getMessage();
        // A null message means there is no error, so nothing is shown or dismissed.
        if (message != null) {
            Toast.makeText(this.context, message, 1).show();
            this.model.dismissError();
        }
        return V7.F_2.a;
    }
}
