/*
 * Holds the suspended state of FlattenedListEmitter.emit. When resumed, it stores the incoming
 * result, flags label and calls emit again, passing itself as the continuation.
 */
package app.player.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChannelSwitchContinuation extends ContinuationImpl {
    public int label;
    public /* synthetic */ Object result;
    public final /* synthetic */ FlattenedListEmitter this$0;

    public ChannelSwitchContinuation(FlattenedListEmitter flattenedListEmitter, Continuation continuation) {
        super(continuation);
        this.this$0 = flattenedListEmitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this call as a resumption rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
