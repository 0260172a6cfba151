/*
 * Keeps the state of a suspended RecordingManager.markFailed call: the recording id, message,
 * failure category and run entity saved across suspension, plus the resume result and a state
 * word.
 */
package app.recording;

import com.bririro.data.local.entity.RecordingRunEntity;
import com.bririro.domain.model.RecordingFailureCategory;

public final class FailureContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    
    public java.lang.String recordingId;
    public java.lang.String message;
    public RecordingFailureCategory category;
    public RecordingRunEntity run;
    
    public Object savedResult;
    
    public int savedState;
    
    public final RecordingManager owner;
    
    public FailureContinuation(RecordingManager owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }
    
    @Override()
    public final java.lang.Object invokeSuspend(java.lang.Object result) {
            this.savedResult = result;
            this.savedState |= 0x80000000;
            // Calls the static markFailed with the owner first and null for the id, message and
            // category, so the values saved above are held only in this object.
            return RecordingManager.markFailed(this.owner, null, null, null, this);
    }
}
