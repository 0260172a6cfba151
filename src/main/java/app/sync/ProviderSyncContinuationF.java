/*
 * Suspension frame for ChannelSyncService.f, saving the provider, progress callback, metadata, an
 * item list, a long and four flags, plus both a value slot and the resumed result.
 */
package app.sync;

import com.bririro.domain.model.Provider;
import com.bririro.domain.model.SyncMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

import java.util.List;

public final class ProviderSyncContinuationF extends ContinuationImpl {
    public final ChannelSyncService owner;

    public Provider provider;

    public Function1 progressCallback;

    public boolean flagA;

    public SyncMetadata metadata;

    public List items;

    public long firstLong;

    public boolean flagB;

    public boolean flagC;

    public boolean flagD;

    public Object value;

    public Object result;

    public int state;

    public ProviderSyncContinuationF(ChannelSyncService owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        // Re-enters f with null, false, false and null for the arguments before the frame; the
        // resumed value is already in result.
        return ChannelSyncService.f(this.owner, null, false, false, null, this);
    }
}
