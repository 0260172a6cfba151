/*
 * Keeps only the resume result and a state word for a suspended call to SyncStateCollector's
 * method a, re-entering a with a null first argument and this object.
 */
package app.recording;

import app.sync.SyncStateCollector;

public final class SourceContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    
    public Object savedResult;
    
    public int savedState;
    
    public final SyncStateCollector owner;
    
    public SourceContinuation(SyncStateCollector owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }
    
    @Override()
    public final java.lang.Object invokeSuspend(java.lang.Object result) {
            this.savedResult = result;
            // Sets bit 31; the lower bits stay.
            this.savedState |= 0x80000000;
            return this.owner.a(null, this);
    }
}
