/*
 * Resumes a suspended LiveSourceRepositoryImpl.renameProfile call by saving the delivered value,
 * marking label and re-entering renameProfile with this object as the third argument.
 */
package app.library.browse;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProfileNameSyncContinuation extends ContinuationImpl {
    /**
     * The long and String fields are not touched inside this class.
     */
    public long J$0;
    public String L$0;
    public int label;
    public Object result;
    public final LiveSourceRepositoryImpl this$0;

    public ProfileNameSyncContinuation(LiveSourceRepositoryImpl liveSourceRepositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = liveSourceRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.renameProfile(0L, null, this);
    }
}
