/*
 * Keeps a storage entity, the resume result and a state word for a suspended
 * RecordingManager.insertStorage call, which it re-enters with this object when resumed.
 */
package app.recording;

import com.bririro.data.local.entity.RecordingStorageEntity;

public final class StorageEntityContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    
    public RecordingStorageEntity storage;
    
    public Object savedResult;
    
    public int savedState;
    
    public final RecordingManager owner;
    
    public StorageEntityContinuation(RecordingManager owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }
    
    @Override()
    public final java.lang.Object invokeSuspend(java.lang.Object result) {
            this.savedResult = result;
            // For state 1 the word becomes 0x80000001, a negative int.
            this.savedState |= 0x80000000;
            return this.owner.insertStorage(this);
    }
}
