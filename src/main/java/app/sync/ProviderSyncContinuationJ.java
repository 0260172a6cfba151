/*
 * Suspension frame for ChannelSyncService.H, holding the provider, its previous and current
 * metadata, two lists, an id set, an index, three longs, a flag and the progress callback.
 */
package app.sync;

import com.bririro.domain.model.Provider;
import com.bririro.domain.model.SyncMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

import java.util.List;
import java.util.Set;

public final class ProviderSyncContinuationJ extends ContinuationImpl {
    public final ChannelSyncService owner;

    public Provider provider;

    public SyncMetadata previousMetadata;

    public List firstList;

    public int index;

    public long firstLong;

    public SyncMetadata metadata;

    public Set ids;

    public List secondList;

    public Function1 progressCallback;

    public boolean flag;

    public long secondLong;

    public long thirdLong;

    public Object value;

    public int state;

    public ProviderSyncContinuationJ(ChannelSyncService owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.state |= Integer.MIN_VALUE;
        // Calls H on the owner instance rather than statically, passing null, 0L, false and null
        // for every argument but the frame.
        return this.owner.H(null, null, 0L, false, null, this);
    }
}
