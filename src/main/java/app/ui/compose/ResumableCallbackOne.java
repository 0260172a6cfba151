/*
 * Resumes a suspended call of owner. invokeSuspend stores the delivered value in result, sets the
 * sign bit of stateBits, and re-enters owner.resume with null and this continuation.
 */
package app.ui.compose;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation for a suspending call of the owner. */
public final class ResumableCallbackOne extends ContinuationImpl {
    public final ResumableOwner owner;
    public int stateBits;
    public Object result;

    public ResumableCallbackOne(ResumableOwner owner, kotlin.coroutines.Continuation completion) {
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
