/*
 * Keeps the resume result, a state word, a flow collector and an index for a suspended call to
 * SyncStateCollector's method a, re-entering a with this object on resume.
 */
package app.recording;

import app.sync.SyncStateCollector;

public final class ListContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    
    public Object savedResult;
    
    public int savedState;
    
    public kotlinx.coroutines.flow.FlowCollector collector;
    
    public int index;
    
    public final SyncStateCollector owner;
    
    public ListContinuation(SyncStateCollector owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }
    
    @Override()
    public final java.lang.Object invokeSuspend(java.lang.Object result) {
            this.savedResult = result;
            // Bit 31 is set; the lower 31 bits are unchanged.
            this.savedState |= 0x80000000;
            return this.owner.a(null, this);
    }
}
