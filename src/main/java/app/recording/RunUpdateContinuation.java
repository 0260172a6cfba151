/*
 * Keeps a run entity and three capture objects, a StreamCapturer, a CaptureSink and a
 * CaptureSource, while a RecordingManager.updateRun call is suspended, plus the resume result and
 * a state word.
 */
package app.recording;

import com.bririro.data.local.entity.RecordingRunEntity;

import app.stream.media.CaptureSink;
import app.stream.media.CaptureSource;
import app.stream.media.StreamCapturer;

public final class RunUpdateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    
    public RecordingRunEntity run;
    public StreamCapturer subtitle;
    public CaptureSink video;
    public CaptureSource audio;
    
    public Object savedResult;
    
    public int savedState;
    
    public final RecordingManager owner;
    
    public RunUpdateContinuation(RecordingManager owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }
    
    @Override()
    public final java.lang.Object invokeSuspend(java.lang.Object result) {
            this.savedResult = result;
            this.savedState |= 0x80000000;
            // Calls the static updateRun with the owner, null and this object, after the result
            // and flag are stored above.
            return RecordingManager.updateRun(this.owner, null, this);
    }
}
