/*
 * Resumption path for owner: invokeSuspend records the incoming value in result, ORs
 * Integer.MIN_VALUE into stateBits, then calls owner.resume passing null and itself.
 */
package app.ui.compose;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** ContinuationImpl #2 for the same owner. */
public final class ResumableCallbackTwo extends ContinuationImpl {
    public final ResumableOwner owner;
    public int stateBits;
    public Object result;

    public ResumableCallbackTwo(ResumableOwner owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        this.result = p1;
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.resume(null, this);
    }
}
