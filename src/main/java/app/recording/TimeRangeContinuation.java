/*
 * Keeps an end and a start time as longs, the resume result and a state word for a suspended
 * RecordingManager.queryByRange call.
 */
package app.recording;

public final class TimeRangeContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    
    public long endTime;
    public long startTime;
    
    public Object savedResult;
    
    public int savedState;
    
    public final RecordingManager owner;
    
    public TimeRangeContinuation(RecordingManager owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }
    
    @Override()
    public final java.lang.Object invokeSuspend(java.lang.Object result) {
            this.savedResult = result;
            this.savedState |= 0x80000000;
            // All four long arguments are 0L here; the static method gets only the owner and this
            // object besides.
            return RecordingManager.queryByRange(this.owner, 0L, 0L, 0L, 0L, this);
    }
}
