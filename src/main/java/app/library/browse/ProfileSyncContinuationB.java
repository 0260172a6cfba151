/*
 * Resumes a suspended LiveSourceRepositoryImpl.updateProfileState call: it stores the delivered
 * value, flags label and calls updateProfileState again with this object as the fourth argument.
 */
package app.library.browse;

import com.bririro.data.local.entity.CombinedM3uProfileEntity;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProfileSyncContinuationB extends ContinuationImpl {
    /**
     * This class never reads or writes the two longs, the CombinedM3uProfileEntity or the boolean
     * field.
     */
    public long J$0;
    public long J$1;
    public CombinedM3uProfileEntity L$0;
    public int label;
    public Object result;
    public boolean Z$0;
    public final LiveSourceRepositoryImpl this$0;

    public ProfileSyncContinuationB(LiveSourceRepositoryImpl liveSourceRepositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = liveSourceRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.updateProfileState(0L, 0L, false, this);
    }
}
