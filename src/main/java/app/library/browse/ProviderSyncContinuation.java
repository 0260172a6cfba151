/*
 * Carries a provider list, an iterator, a key, start and end times, two int counters and a
 * Result.Companion for a suspended LiveSourceRepositoryImpl.syncProviders call.
 */
package app.library.browse;

import com.bririro.domain.model.Result;

import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProviderSyncContinuation extends ContinuationImpl {
    public int count;

    public List providers;

    public Result.Companion resultCompanion;

    public Iterator iterator;

    public String key;

    public long endTime;

    public long startTime;

    public int index;

    public Object result;

    public int label;
    public final LiveSourceRepositoryImpl owner;

    public ProviderSyncContinuation(LiveSourceRepositoryImpl liveSourceRepositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.owner = liveSourceRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Resuming stores the outcome in result and re-enters syncProviders with two nulls and
        // this object.
        return this.owner.syncProviders(null, null, this);
    }
}
