package app.recording;

/**
 * Continuation for updateName that keeps the identifier and the held mutex across suspensions.
 */
public final class NameContinuation extends b8.c_2 {
    
    public java.lang.String identifier;
    public E8.c_2 mutex;
    
    public Object savedResult;
    
    public int savedState;
    
    public final RecordingManager owner;
    
    public NameContinuation(RecordingManager owner, b8.c_2 completion) {
        super(completion);
        this.owner = owner;
    }
    
    @Override()
    public final java.lang.Object invokeSuspend(java.lang.Object result) {
            this.savedResult = result;
            // Setting the sign bit signals that updateName is resuming.
            this.savedState |= 0x80000000;
            return this.owner.updateName(null, this);
    }
}
