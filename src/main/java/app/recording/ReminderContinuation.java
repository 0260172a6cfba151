/*
 * Keeps a program id, a trigger time, a reminder entity, the resume result and a state word for a
 * suspended IdleState.scheduleReminder call, re-entering it on resume.
 */
package app.recording;

import com.bririro.data.local.entity.ProgramReminderEntity;

public final class ReminderContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    
    public long programId;
    public long triggerAt;
    public ProgramReminderEntity reminder;
    
    public Object savedResult;
    
    public int savedState;
    
    public final IdleState owner;
    
    public ReminderContinuation(IdleState owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }
    
    @Override()
    public final java.lang.Object invokeSuspend(java.lang.Object result) {
            this.savedResult = result;
            // Bit 31 is set, so state 2 reads back as 0x80000002.
            this.savedState |= 0x80000000;
            return this.owner.scheduleReminder(0L, null, null, 0L, this);
    }
}
