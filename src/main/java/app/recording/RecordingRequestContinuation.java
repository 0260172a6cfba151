/*
 * Keeps the program start, end and duration as longs plus the recording request while a
 * RecordingManager.startRecording call is suspended, and re-enters that static method on resume.
 */
package app.recording;

import com.bririro.domain.model.RecordingRequest;

public final class RecordingRequestContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    
    public long programStart;
    public long programEnd;
    public long duration;
    public RecordingRequest request;
    
    public Object savedResult;
    
    public int savedState;
    
    public final RecordingManager owner;
    
    public RecordingRequestContinuation(RecordingManager owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }
    
    @Override()
    public final java.lang.Object invokeSuspend(java.lang.Object result) {
            this.savedResult = result;
            this.savedState |= 0x80000000;
            // The long argument is 0L and the object argument null here; the values saved in the
            // fields above are the only copies this object holds.
            return RecordingManager.startRecording(this.owner, 0L, null, this);
    }
}
