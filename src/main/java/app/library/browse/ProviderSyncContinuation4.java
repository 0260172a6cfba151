/*
 * Carries the state of a suspended ProviderRepositoryImpl.syncProvider call in twelve reference
 * fields, among them an EPG sync mode, six strings, a ProviderEntity, a Provider, an error result
 * and a status; on resumption it stores the outcome and re-enters syncProvider.
 */
package app.library.browse;

import com.bririro.data.local.entity.ProviderEntity;
import com.bririro.domain.model.Provider;
import com.bririro.domain.model.ProviderEpgSyncMode;
import com.bririro.domain.model.ProviderStatus;
import com.bririro.domain.model.Result;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation for ProviderRepositoryImpl.syncProvider().
public final class ProviderSyncContinuation4 extends ContinuationImpl {
    /**
     * Saves syncProvider's many locals, including a Function1 value, across suspension points.
     */
    public int label;
    public ProviderEpgSyncMode L$0;
    public kotlin.jvm.functions.Function1 L$12;
    public String L$1;
    public String L$2;
    public String L$3;
    public String L$4;
    public String L$5;
    public String L$6;
    public ProviderEntity L$7;
    public Provider L$8;
    public Result.Error L$9;
    public ProviderStatus L$10;
    public Object result;
    public final ProviderRepositoryImpl owner;

    public ProviderSyncContinuation4(ProviderRepositoryImpl owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // All nine leading arguments are null; only this continuation is passed through.
        return owner.syncProvider(null, null, null, null, null, null, null, null, null, this);
    }
}
