/*
 * Keeps a long named now, the resume result and a state word for a suspended
 * IdleState.clearReminders call, which it re-enters with this object on resume.
 */
package app.recording;

public final class ScheduleContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    
    public long now;
    
    public Object savedResult;
    
    public int savedState;
    
    public final IdleState owner;
    
    public ScheduleContinuation(IdleState owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }
    
    @Override()
    public final java.lang.Object invokeSuspend(java.lang.Object result) {
            this.savedResult = result;
            // Sets the sign bit of the state word.
            this.savedState |= 0x80000000;
            return this.owner.clearReminders(this);
    }
}
