/*
 * Keeps a recording id, a mutex, the resume result and a state word for a suspended
 * RecordingManager.findById call, which it re-enters on resume with a null id.
 */
package app.recording;

public final class IdContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    
    public java.lang.String recordingId;
    public kotlinx.coroutines.sync.MutexImpl mutex;
    
    public Object savedResult;
    
    public int savedState;
    
    public final RecordingManager owner;
    
    public IdContinuation(RecordingManager owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }
    
    @Override()
    public final java.lang.Object invokeSuspend(java.lang.Object result) {
            this.savedResult = result;
            // Setting bit 31 turns a state of 3 into 0x80000003 without losing the 3.
            this.savedState |= 0x80000000;
            return this.owner.findById(null, this);
    }
}
