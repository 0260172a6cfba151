/*
 * Shows the current VPN error message as a toast, then tells the VpnViewModel to dismiss it, as a
 * coroutine body run with a CoroutineScope receiver. create copies the captured state, context and
 * view model onto a new continuation. invoke then runs that copy straight through invokeSuspend
 * without suspending.
 */
package app.ui.settings;

import android.content.Context;
import android.widget.Toast;

import com.bririro.app.vpn.VpnUiState;
import com.bririro.app.vpn.VpnViewModel;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class VpnErrorToaster extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Context context;
    public final VpnViewModel model;
    public final androidx.compose.runtime.State vpnState;

    public VpnErrorToaster(androidx.compose.runtime.State state, Context context, VpnViewModel vpnViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.vpnState = state;
        this.context = context;
        this.model = vpnViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new VpnErrorToaster(this.vpnState, this.context, this.model, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((VpnErrorToaster) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // The message is read once per run; with no message, nothing is shown or dismissed.
        String message = ((VpnUiState) this.vpnState.getValue()).getMessage();
        if (message != null) {
            // Duration 1 is Toast.LENGTH_LONG. The text is taken from the state before
            // dismissError is called.
            Toast.makeText(this.context, message, 1).show();
            this.model.dismissError();
        }
        return kotlin.Unit.INSTANCE;
    }
}
