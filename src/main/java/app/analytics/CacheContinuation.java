/*
 * Keeps the state of a suspended EventUploader.writeBatch call, including a name, a mutex and a
 * size, and re-enters writeBatch with this object when the coroutine resumes.
 */
package app.analytics;

public final class CacheContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    
    public java.lang.String tempName;
    public EventUploader owner;
    public kotlinx.coroutines.sync.MutexImpl mutex;
    public int size;
    
    public Object savedResult;
    
    public int savedIndex;
    
    public final EventUploader owner2;
    
    public CacheContinuation(EventUploader owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner2 = owner;
    }
    
    @Override()
    public final java.lang.Object invokeSuspend(java.lang.Object result) {
            this.savedResult = result;
            // The OR sets the sign bit and keeps the low bits, so a state of 2 becomes 0x80000002.
            this.savedIndex |= 0x80000000;
            return this.owner2.writeBatch(null, this);
    }
}
