/*
 * Keeps the state of a suspended IdleState.scheduleRecording call and re-enters it on resume,
 * passing zero or null for every argument except this object.
 */
package app.recording;

public final class ClearContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    
    public Object savedResult;
    
    public int savedState;
    
    public final IdleState owner;
    
    public ClearContinuation(IdleState owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }
    
    @Override()
    public final java.lang.Object invokeSuspend(java.lang.Object result) {
            this.savedResult = result;
            // Sets the top bit; for a state of 1 the field becomes 0x80000001, a negative int.
            this.savedState |= 0x80000000;
            return this.owner.scheduleRecording(0L, null, null, 0L, this);
    }
}
