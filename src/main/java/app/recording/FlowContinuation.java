/*
 * Keeps the resume result and a state word for a suspended call to StageCollector's method a, and
 * re-enters that method with this object when resumed.
 */
package app.recording;

import app.player.coroutines.StageCollector;

public final class FlowContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    
    public Object savedResult;
    
    public int savedState;
    
    public final StageCollector owner;
    
    public FlowContinuation(StageCollector owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }
    
    @Override()
    public final java.lang.Object invokeSuspend(java.lang.Object result) {
            this.savedResult = result;
            // Marks the state word negative by setting bit 31.
            this.savedState |= 0x80000000;
            return this.owner.a(null, this);
    }
}
