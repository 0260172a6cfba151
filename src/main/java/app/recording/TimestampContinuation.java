/*
 * Keeps only the resume result and a state word for a suspended RecordingManager.updateTimestamps
 * call.
 */
package app.recording;

public final class TimestampContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    
    public Object savedResult;
    
    public int savedState;
    
    public final RecordingManager owner;
    
    public TimestampContinuation(RecordingManager owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }
    
    @Override()
    public final java.lang.Object invokeSuspend(java.lang.Object result) {
            this.savedResult = result;
            this.savedState |= 0x80000000;
            // Re-enters the static updateTimestamps with the owner, two 0L values, null and this
            // object.
            return RecordingManager.updateTimestamps(this.owner, 0L, 0L, null, this);
    }
}
