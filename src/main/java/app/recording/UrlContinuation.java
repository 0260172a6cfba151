package app.recording;

/**
 * Continuation for fetchUrl that keeps the URL text, the handle and the held mutex across
 * suspensions.
 */
public final class UrlContinuation extends b8.c_2 {
    
    public java.lang.String urlText;
    public v8.e0 handle;
    public E8.c_2 mutex;
    
    public Object savedResult;
    
    public int savedState;
    
    public final RecordingManager owner;
    
    public UrlContinuation(RecordingManager owner, b8.c_2 completion) {
        super(completion);
        this.owner = owner;
    }
    
    @Override()
    public final java.lang.Object invokeSuspend(java.lang.Object result) {
            this.savedResult = result;
            // Setting the sign bit marks a resume; the nulls passed next are not used.
            this.savedState |= 0x80000000;
            return this.owner.fetchUrl(null, null, this);
    }
}
