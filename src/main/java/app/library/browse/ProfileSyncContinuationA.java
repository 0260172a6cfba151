/*
 * Holds the state of a paused LiveSourceRepositoryImpl.syncProfiles call; invokeSuspend writes
 * result, sets label's top bit and re-enters syncProfiles with itself.
 */
package app.library.browse;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProfileSyncContinuationA extends ContinuationImpl {
    public int label;
    public Object result;
    public final LiveSourceRepositoryImpl this$0;

    public ProfileSyncContinuationA(LiveSourceRepositoryImpl liveSourceRepositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = liveSourceRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The OR adds only the sign bit, so label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.syncProfiles(null, this);
    }
}
