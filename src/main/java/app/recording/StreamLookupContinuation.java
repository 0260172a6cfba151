/*
 * Keeps a recording id, the resume result and a state word for a suspended
 * RecordingManager.findStream call, and re-enters that static method with a null id on resume.
 */
package app.recording;

public final class StreamLookupContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    
    public java.lang.String recordingId;
    
    public Object savedResult;
    
    public int savedState;
    
    public final RecordingManager owner;
    
    public StreamLookupContinuation(RecordingManager owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }
    
    @Override()
    public final java.lang.Object invokeSuspend(java.lang.Object result) {
            this.savedResult = result;
            // Sets bit 31; the lower bits stay.
            this.savedState |= 0x80000000;
            return RecordingManager.findStream(this.owner, null, this);
    }
}
