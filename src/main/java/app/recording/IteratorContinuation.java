/*
 * Keeps the progress of a suspended RecordingManager.processItems call, the manager, an iterator,
 * the current item, two counters and a notify flag, along with the resume result and a state word,
 * and re-enters processItems on resume.
 */
package app.recording;

import com.bririro.domain.model.RecordingItem;

import java.util.Iterator;

public final class IteratorContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    
    public RecordingManager manager;
    public Iterator iterator;
    public RecordingItem item;
    
    public int savedCount;
    public int savedIndex;
    public boolean shouldNotify;
    
    public Object savedResult;
    
    public int savedState;
    
    public final RecordingManager owner;
    
    public IteratorContinuation(RecordingManager owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }
    
    @Override()
    public final java.lang.Object invokeSuspend(java.lang.Object result) {
            this.savedResult = result;
            this.savedState |= 0x80000000;
            // processItems is static and takes the owner explicitly.
            return RecordingManager.processItems(this.owner, this);
    }
}
