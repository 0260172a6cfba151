/*
 * Stores the state of a suspended LiveSourceRepositoryImpl.loadProfile call, including a
 * CombinedM3uProfileEntity and a profile id. It hands control back to loadProfile when the
 * coroutine resumes.
 */
package app.library.browse;

import com.bririro.data.local.entity.CombinedM3uProfileEntity;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CombinedProfileContinuation extends ContinuationImpl {
    public CombinedM3uProfileEntity profileEntity;

    public long profileId;

    public Object result;

    public int label;
    public final LiveSourceRepositoryImpl owner;

    public CombinedProfileContinuation(LiveSourceRepositoryImpl liveSourceRepositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.owner = liveSourceRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // result receives the outcome of the awaited step before loadProfile is re-entered with 0L
        // and this object.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadProfile(0L, this);
    }
}
