/*
 * Suspension frame for ChannelSyncService.g, carrying the provider, stage, catalog plan, metadata,
 * movie-sync feedback, two payloads, a batch index, a capacity, two longs and three flags between
 * suspensions.
 */
package app.sync;

import com.bririro.domain.model.Provider;
import com.bririro.domain.model.SyncMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

public final class ProviderSyncContinuationG extends ContinuationImpl {
    public final ChannelSyncService owner;

    public Provider provider;

    public Function1 progressCallback;

    public MultiViewState stage;

    public CatalogResult plan;

    public SyncMetadata metadata;

    public boolean flagA;

    public boolean flagB;

    public boolean flagC;

    public Object firstPayload;

    public Object secondPayload;

    public int batchIndex;

    public MovieCatalogSyncResult feedback;

    public long firstLong;

    public int capacity;

    public long secondLong;

    public Object result;

    public int state;

    public ProviderSyncContinuationG(ChannelSyncService owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR keeps the low bits and sets only the sign bit, so state 2 becomes -2147483646 and
        // reads as negative afterwards.
        this.state |= Integer.MIN_VALUE;
        return ChannelSyncService.g(this.owner, null, null, this);
    }
}
