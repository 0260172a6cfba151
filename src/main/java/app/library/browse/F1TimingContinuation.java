/*
 * Stores a live flag, an F1LiveTiming, two MutexImpl references and an int state for a suspended
 * F1LiveRepository.fetchLiveTiming call.
 */
package app.library.browse;

import com.bririro.domain.model.sports.F1LiveTiming;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class F1TimingContinuation extends ContinuationImpl {
    public boolean isLive;

    public F1LiveTiming timing;

    public kotlinx.coroutines.sync.MutexImpl sessionRef;

    public kotlinx.coroutines.sync.MutexImpl timingRef;

    public Object result;

    /**
     * state is a separate int from label; invokeSuspend flags only label.
     */
    public int state;

    public int label;
    public final F1LiveRepository owner;

    public F1TimingContinuation(F1LiveRepository f1LiveRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = f1LiveRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // fetchLiveTiming receives only this continuation, and its result decides whether the
        // completion is resumed.
        return this.owner.fetchLiveTiming(this);
    }
}
