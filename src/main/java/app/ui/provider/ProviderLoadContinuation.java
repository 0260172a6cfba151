/*
 * Keeps the suspended state of ProviderSetupViewModel.loadAt between resumptions. When resumed,
 * invokeSuspend stores the incoming result, sets the sign bit of label so loadAt can tell a
 * resumption from a fresh call, and re-enters loadAt with this object as its continuation.
 */
package app.ui.provider;

import com.bririro.app.ui.screens.provider.ProviderSetupViewModel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProviderLoadContinuation extends ContinuationImpl {
    public long step$delegate;
    public ProviderSetupViewModel L$0;
    public int I$0;
    public Object result;
    public int label;
    public final ProviderSetupViewModel this$0;

    public ProviderLoadContinuation(ProviderSetupViewModel providerSetupViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = providerSetupViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ProviderSetupViewModel.loadAt(this.this$0, 0L, this);
    }
}
