/*
 * Holds the state of a paused LiveSourceRepositoryImpl.fetchProfileWindow call; invokeSuspend
 * writes result, marks label and re-enters fetchProfileWindow with itself as the third argument.
 */
package app.library.browse;

import com.bririro.data.local.entity.CombinedM3uProfileEntity;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CombinedM3uProfileSaveContinuation extends ContinuationImpl {
    /**
     * This class itself leaves the two longs and the CombinedM3uProfileEntity field untouched.
     */
    public long J$0;
    public long J$1;
    public CombinedM3uProfileEntity L$0;
    public int label;
    public Object result;
    public final LiveSourceRepositoryImpl this$0;

    public CombinedM3uProfileSaveContinuation(LiveSourceRepositoryImpl liveSourceRepositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = liveSourceRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchProfileWindow(0L, 0L, this);
    }
}
