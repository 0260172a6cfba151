/*
 * Keeps a URL string, a Job, a mutex, the resume result and a state word for a suspended
 * RecordingManager.fetchUrl call, which it re-enters with two nulls and this object on resume.
 */
package app.recording;

public final class UrlContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    
    public java.lang.String urlText;
    public kotlinx.coroutines.Job handle;
    public kotlinx.coroutines.sync.MutexImpl mutex;
    
    public Object savedResult;
    
    public int savedState;
    
    public final RecordingManager owner;
    
    public UrlContinuation(RecordingManager owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }
    
    @Override()
    public final java.lang.Object invokeSuspend(java.lang.Object result) {
            this.savedResult = result;
            // Sets bit 31 and keeps the lower bits.
            this.savedState |= 0x80000000;
            return this.owner.fetchUrl(null, null, this);
    }
}
