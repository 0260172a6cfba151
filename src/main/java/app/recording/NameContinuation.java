/*
 * Keeps an identifier, a mutex, the resume result and a state word for a suspended
 * RecordingManager.updateName call, and re-enters updateName with a null identifier and this
 * object on resume.
 */
package app.recording;

public final class NameContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    
    public java.lang.String identifier;
    public kotlinx.coroutines.sync.MutexImpl mutex;
    
    public Object savedResult;
    
    public int savedState;
    
    public final RecordingManager owner;
    
    public NameContinuation(RecordingManager owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }
    
    @Override()
    public final java.lang.Object invokeSuspend(java.lang.Object result) {
            this.savedResult = result;
            // For state 1 the word becomes 0x80000001.
            this.savedState |= 0x80000000;
            return this.owner.updateName(null, this);
    }
}
