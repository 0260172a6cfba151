/*
 * Resumes a suspended LiveSourceRepositoryImpl.syncProfileList call: it stores the delivered
 * value, sets label's sign bit and calls syncProfileList again with this object.
 */
package app.library.browse;

import com.bririro.data.local.entity.CombinedM3uProfileEntity;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.List;

public final class CombinedM3uListSyncContinuation extends ContinuationImpl {
    /**
     * The long, List and CombinedM3uProfileEntity fields are public; nothing in this class reads
     * or writes them, and only the constructor and invokeSuspend use the remaining fields.
     */
    public long J$0;
    public List L$0;
    public CombinedM3uProfileEntity L$1;
    public int label;
    public Object result;
    public final LiveSourceRepositoryImpl this$0;

    public CombinedM3uListSyncContinuation(LiveSourceRepositoryImpl liveSourceRepositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = liveSourceRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.syncProfileList(0L, null, this);
    }
}
