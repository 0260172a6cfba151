/*
 * Keeps the progress of a suspended RecordingManager.updateRuns call: a run entity, two lists, the
 * current run, an index and a count, along with the resume result and a state word.
 */
package app.recording;

import com.bririro.data.local.entity.RecordingRunEntity;

import java.util.List;

public final class RunListContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    
    public RecordingRunEntity run;
    public List list;
    public List list2;
    public RecordingRunEntity current;
    public int index;
    public int count;
    
    public Object savedResult;
    
    public int savedState;
    
    public final RecordingManager owner;
    
    public RunListContinuation(RecordingManager owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }
    
    @Override()
    public final java.lang.Object invokeSuspend(java.lang.Object result) {
            this.savedResult = result;
            this.savedState |= 0x80000000;
            // Re-enters the static updateRuns with the owner, a null second argument and this
            // object.
            return RecordingManager.updateRuns(this.owner, null, this);
    }
}
