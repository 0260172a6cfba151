/*
 * Keeps a mutex, the resume result and a state word for a suspended RecordingManager.loadPage call
 * and re-enters loadPage with this object when the coroutine resumes.
 */
package app.recording;

public final class PageContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    
    public kotlinx.coroutines.sync.MutexImpl mutex;
    
    public Object savedResult;
    
    public int savedState;
    
    public final RecordingManager owner;
    
    public PageContinuation(RecordingManager owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }
    
    @Override()
    public final java.lang.Object invokeSuspend(java.lang.Object result) {
            this.savedResult = result;
            // Sets the sign bit and leaves the other 31 bits as they were.
            this.savedState |= 0x80000000;
            return this.owner.loadPage(this);
    }
}
