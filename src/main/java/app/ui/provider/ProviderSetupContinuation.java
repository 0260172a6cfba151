/*
 * Keeps the suspended state of ProviderSetupViewModel.performSetup between resumptions;
 * invokeSuspend stores the incoming result, sets the sign bit of label to mark a resumption, and
 * re-enters performSetup with all four flags false and this object as its continuation.
 */
package app.ui.provider;

import com.bririro.app.ui.screens.provider.ProviderSetupViewModel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProviderSetupContinuation extends ContinuationImpl {
    public boolean Z$0;
    public boolean Z$1;
    public boolean Z$2;
    public boolean Z$3;
    public int label;
    public Object result;
    public final ProviderSetupViewModel this$0;

    public ProviderSetupContinuation(ProviderSetupViewModel providerSetupViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = providerSetupViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.performSetup(false, false, false, false, this);
    }
}
