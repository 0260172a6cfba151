/*
 * Suspension frame for ChannelSyncService.e, holding the provider, stage, plan, progress callback,
 * Xtream client, a loop index, three flags and two payload values across suspensions.
 */
package app.sync;

import com.bririro.data.remote.xtream.XtreamApi;
import com.bririro.domain.model.Provider;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

public final class ProviderSyncContinuationE extends ContinuationImpl {
    public final ChannelSyncService owner;

    public long firstLong;

    public long secondLong;

    public Provider provider;

    public MultiViewState stage;

    public CatalogSource2 plan;

    public Function1 progressCallback;

    public Object payload;

    public XtreamApi xtreamClient;

    public int index;

    public Object extra;

    public boolean flagA;

    public boolean flagB;

    public boolean flagC;

    public Object result;

    public int state;

    public ProviderSyncContinuationE(ChannelSyncService owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resumed value goes into result rather than a field named value, before re-entry
        // passes null for both other arguments.
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return ChannelSyncService.e(this.owner, null, null, this);
    }
}
