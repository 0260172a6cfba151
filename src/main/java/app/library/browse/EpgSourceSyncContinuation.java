/*
 * Keeps three longs, a string and the provider EPG source and EPG channel entities of a paused
 * EpgRepositoryImpl.syncEpgSource call; on resumption it stores the outcome and re-enters
 * syncEpgSource.
 */
package app.library.browse;

import com.bririro.data.local.entity.EpgChannelEntity;
import com.bririro.data.local.entity.ProviderEpgSourceEntity;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation for EpgRepositoryImpl.syncEpgSource().
public final class EpgSourceSyncContinuation extends ContinuationImpl {
    public long J$0;
    public long J$1;
    public long J$2;
    public String L$3;
    public ProviderEpgSourceEntity L$5;
    public EpgChannelEntity L$6;
    public Object result;
    public int label;
    public final EpgRepositoryImpl owner;

    public EpgSourceSyncContinuation(EpgRepositoryImpl owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label = this.label | Integer.MIN_VALUE;
        // Arguments are three zero longs and a null string, followed by this object.
        return owner.syncEpgSource(0L, 0L, 0L, null, this);
    }
}
