/*
 * Suspension frame for ChannelSyncService.h, saving the provider, stage, movie-sync plan, progress
 * callback, catalog payload, a CatalogMatcher, an index, a payload object, three flags and two
 * longs.
 */
package app.sync;

import app.catalog.CatalogMatcher;
import com.bririro.domain.model.Provider;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

public final class ProviderSyncContinuationM extends ContinuationImpl {
    public final ChannelSyncService owner;

    public Provider provider;

    public MultiViewState stage;

    public MovieCatalogSyncResult plan;

    public Function1 progressCallback;

    public CatalogSyncPayload list;

    public CatalogMatcher matcher;

    public boolean flagA;

    public int index;

    public Object payload;

    public boolean flagB;

    public boolean flagC;

    public long firstLong;

    public long secondLong;

    public Object value;

    public int state;

    public ProviderSyncContinuationM(ChannelSyncService owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // Marks the resume in state's sign bit, keeping its lower bits, right after the resumed
        // value is stored in value.
        this.state |= Integer.MIN_VALUE;
        return ChannelSyncService.h(this.owner, null, null, this);
    }
}
