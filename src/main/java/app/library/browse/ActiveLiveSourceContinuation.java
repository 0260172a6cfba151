/*
 * Carries the state of a suspended LiveSourceRepositoryImpl.loadActiveSource call. That state is
 * an ActiveLiveSource, a provider id, the resumed value and a label, and invokeSuspend resumes the
 * call.
 */
package app.library.browse;

import com.bririro.domain.model.ActiveLiveSource;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ActiveLiveSourceContinuation extends ContinuationImpl {
    public ActiveLiveSource activeSource;

    public long providerId;

    public Object result;

    public int label;
    public final LiveSourceRepositoryImpl owner;

    public ActiveLiveSourceContinuation(LiveSourceRepositoryImpl liveSourceRepositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.owner = liveSourceRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR sets only the sign bit and keeps the low bits, so a label of 1 becomes
        // 0x80000001, and a second OR changes nothing.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadActiveSource(0L, this);
    }
}
