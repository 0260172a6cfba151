/*
 * When a paused emit of a LiveChannelSearchMapper resumes, invokeSuspend keeps the outcome in
 * result and re-enters emit with a null value and this object; no other locals are saved here.
 */
package app.library.browse;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation for LiveChannelSearchMapper.emit().
public final class ProviderCheckContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final LiveChannelSearchMapper owner;

    public ProviderCheckContinuation(LiveChannelSearchMapper owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
