/*
 * Holds eleven reference values and one boolean for a paused ProviderRepositoryImpl.checkProvider
 * call, including five strings, an EPG sync mode, a function value, a ProviderEntity, a Provider,
 * an error result and a status, and re-enters checkProvider when resumed.
 */
package app.library.browse;

import com.bririro.data.local.entity.ProviderEntity;
import com.bririro.domain.model.Provider;
import com.bririro.domain.model.ProviderEpgSyncMode;
import com.bririro.domain.model.ProviderStatus;
import com.bririro.domain.model.Result;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation for ProviderRepositoryImpl.checkProvider().
public final class ProviderSyncContinuation5 extends ContinuationImpl {
    public int label;
    public String L$0;
    public ProviderEpgSyncMode L$1;
    public kotlin.jvm.functions.Function1 L$2;
    public String L$3;
    public String L$4;
    public String L$5;
    public ProviderEntity L$6;
    public String L$7;
    public Provider L$8;
    public Result.Error L$9;
    public ProviderStatus L$10;
    public boolean Z$0;
    public Object result;
    public final ProviderRepositoryImpl owner;

    public ProviderSyncContinuation5(ProviderRepositoryImpl owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Argument order is four nulls, false, three nulls, then this continuation.
        return owner.checkProvider(null, null, null, null, false, null, null, null, this);
    }
}
