/*
 * Keeps a program id, the resume result and a state word for a suspended IdleState.cancelReminder
 * call, and re-enters cancelReminder with id 0 and this object on resume.
 */
package app.recording;

public final class ReminderIdContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    
    public long programId;
    
    public Object savedResult;
    
    public int savedState;
    
    public final IdleState owner;
    
    public ReminderIdContinuation(IdleState owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }
    
    @Override()
    public final java.lang.Object invokeSuspend(java.lang.Object result) {
            this.savedResult = result;
            // Sets bit 31 and keeps the lower bits.
            this.savedState |= 0x80000000;
            return this.owner.cancelReminder(0L, this);
    }
}
