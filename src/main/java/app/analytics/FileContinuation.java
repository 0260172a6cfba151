/*
 * Keeps the state of a suspended EventUploader.uploadBatches call, including the current item,
 * file, mutex and size, and re-enters uploadBatches when resumed.
 */
package app.analytics;

import java.io.File;

public final class FileContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    
    public EventUploader owner;
    public Object item;
    public File file;
    public kotlinx.coroutines.sync.MutexImpl mutex;
    public int size;
    
    public Object savedValue;
    
    public int savedIndex;
    
    public final EventUploader owner2;
    
    public FileContinuation(EventUploader owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner2 = owner;
    }
    
    @Override()
    public final java.lang.Object invokeSuspend(java.lang.Object result) {
            // The value the coroutine resumed with is stored before re-entry, since uploadBatches
            // receives only this object.
            this.savedValue = result;
            this.savedIndex |= 0x80000000;
            return this.owner2.uploadBatches(this);
    }
}
