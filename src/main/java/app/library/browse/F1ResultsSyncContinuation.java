/*
 * Resumes a suspended fetchLatestResults call on the repository in this$0; the delivered value is
 * saved, label's sign bit is set, and fetchLatestResults runs again with this object.
 */
package app.library.browse;

import kotlinx.coroutines.sync.Mutex;
import com.bririro.domain.model.sports.F1LatestResults;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class F1ResultsSyncContinuation extends ContinuationImpl {
    /**
     * This class never reads or writes the two Mutex fields or the results field.
     */
    public Mutex L$0;
    public F1LatestResults L$1;
    public Mutex L$2;
    public int label;
    public Object result;
    public final F1RepositoryImpl this$0;

    public F1ResultsSyncContinuation(F1RepositoryImpl f1RepositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = f1RepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchLatestResults(this);
    }
}
