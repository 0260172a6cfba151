/*
 * Keeps only the resume result and a state word for a suspended RecordingManager.sync call and
 * re-enters sync with this object on resume.
 */
package app.recording;

public final class SyncContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    
    public Object savedResult;
    
    public int savedState;
    
    public final RecordingManager owner;
    
    public SyncContinuation(RecordingManager owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }
    
    @Override()
    public final java.lang.Object invokeSuspend(java.lang.Object result) {
            this.savedResult = result;
            // Sets bit 31, so 1 becomes 0x80000001.
            this.savedState |= 0x80000000;
            return this.owner.sync(this);
    }
}
