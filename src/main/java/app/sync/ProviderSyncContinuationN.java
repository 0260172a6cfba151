/*
 * Suspension frame for ChannelSyncService.i, keeping the provider, a channel list, a Stalker data
 * source, a staged catalog plan, an index, a long, three flags, two saved values and the progress
 * callback.
 */
package app.sync;

import com.bririro.data.remote.stalker.StalkerDataSource;
import com.bririro.domain.model.Provider;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

import java.util.List;

public final class ProviderSyncContinuationN extends ContinuationImpl {
    public final ChannelSyncService owner;

    public Provider provider;

    public List channels;

    public long firstLong;

    public boolean flagA;

    public Function1 progressCallback;

    public boolean flagB;

    public boolean flagC;

    public StagedCatalogResult plan;

    public StalkerDataSource client;

    public int index;

    public Object value;

    public Object firstValue;

    public Object secondValue;

    public int state;

    public ProviderSyncContinuationN(ChannelSyncService owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.state |= Integer.MIN_VALUE;
        // Re-enters i with null, false, false and null ahead of the frame; value holds the resumed
        // result, separate from firstValue and secondValue.
        return ChannelSyncService.i(this.owner, null, false, false, null, this);
    }
}
