/*
 * Keeps the progress of a suspended RecordingManager.processEntries call: an entry list, its
 * iterator, a count, an index and a byte total as a long, plus the resume result and a state word.
 */
package app.recording;

import java.util.Iterator;
import java.util.List;

public final class ListIteratorContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    
    public List entries;
    public Iterator iterator;
    
    public int count;
    public int index;
    public long usedBytes;
    
    public Object savedResult;
    
    public int savedState;
    
    public final RecordingManager owner;
    
    public ListIteratorContinuation(RecordingManager owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }
    
    @Override()
    public final java.lang.Object invokeSuspend(java.lang.Object result) {
            this.savedResult = result;
            this.savedState |= 0x80000000;
            // Calls the static processEntries with only the owner and this object.
            return RecordingManager.processEntries(this.owner, this);
    }
}
