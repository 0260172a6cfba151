package app.recording;

/**
 * Continuation for loadPage that keeps the held mutex across a suspension.
 */
public final class PageContinuation extends b8.c_2 {
    
    public E8.c_2 mutex;
    
    public Object savedResult;
    
    public int savedState;
    
    public final RecordingManager owner;
    
    public PageContinuation(RecordingManager owner, b8.c_2 completion) {
        super(completion);
        this.owner = owner;
    }
    
    @Override()
    public final java.lang.Object invokeSuspend(java.lang.Object result) {
            this.savedResult = result;
            // Setting the sign bit signals a resume to loadPage.
            this.savedState |= 0x80000000;
            return this.owner.loadPage(this);
    }
}
