/*
 * Suspension frame for ChannelSyncService.d, keeping the sync metadata, provider, selected ids,
 * progress callback and three saved longs across suspensions, plus the latest resumed value and
 * progress state.
 */
package app.sync;

import com.bririro.domain.model.Provider;
import com.bririro.domain.model.SyncMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

import java.util.Set;

public final class ProviderSyncContinuation2 extends ContinuationImpl {
    public final ChannelSyncService owner;

    public SyncMetadata metadata;

    public Provider provider;

    public Set selectedIds;

    public Function1 progressCallback;

    public long firstLong;

    public long secondLong;

    public long thirdLong;

    public Object value;

    public int state;

    public ProviderSyncContinuation2(ChannelSyncService owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // Only the top bit is set, so the lower bits of state survive; the method is then
        // re-entered with null for its other two arguments.
        this.state |= Integer.MIN_VALUE;
        return ChannelSyncService.d(this.owner, null, null, this);
    }
}
