/*
 * Suspension frame for ChannelSyncService.M, saving an index, the provider, two lists, the
 * progress callback, a long, a ProviderRepository2 reference and a flag, plus the resumed value
 * and state.
 */
package app.sync;

import app.domain.repository.ProviderRepository2;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

import com.bririro.domain.model.Provider;

import java.util.List;

public final class ProviderSyncContinuationW extends ContinuationImpl {
    public final ChannelSyncService owner;

    public int index;

    public Provider provider;

    public List firstList;

    public List secondList;

    public Function1 progressCallback;

    public long firstLong;

    public ProviderRepository2 progress;

    public boolean flag;

    public Object value;

    public int state;

    public ProviderSyncContinuationW(ChannelSyncService owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.state |= Integer.MIN_VALUE;
        // Calls M on the owner instance, passing null, 0L and null for every argument except this
        // frame.
        return this.owner.M(null, 0L, null, this);
    }
}
