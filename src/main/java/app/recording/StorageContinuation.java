/*
 * Keeps a byte limit, total and free byte counts, a storage entity and a list of entries while a
 * RecordingManager.computeStorageUsage call is suspended, then re-enters that static method on
 * resume.
 */
package app.recording;

import com.bririro.data.local.entity.RecordingStorageEntity;

import java.util.ArrayList;

public final class StorageContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    
    public long limitBytes;
    public long totalBytes;
    public long freeBytes;
    public RecordingStorageEntity storage;
    public ArrayList entries;
    
    public Object savedResult;
    
    public int savedState;
    
    public final RecordingManager owner;
    
    public StorageContinuation(RecordingManager owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }
    
    @Override()
    public final java.lang.Object invokeSuspend(java.lang.Object result) {
            this.savedResult = result;
            this.savedState |= 0x80000000;
            // The three long arguments are 0L here; the saved limit, total and free values are
            // held only in the fields above.
            return RecordingManager.computeStorageUsage(this.owner, 0L, 0L, 0L, this);
    }
}
