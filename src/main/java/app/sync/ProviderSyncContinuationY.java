/*
 * Suspension frame for LiveCatalogSource.b, holding two lists, the provider, an Xtream client and
 * two flags between suspensions.
 */
package app.sync;

import com.bririro.data.remote.xtream.XtreamApi;
import com.bririro.domain.model.Provider;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.ArrayList;
import java.util.List;

public final class ProviderSyncContinuationY extends ContinuationImpl {
    public final LiveCatalogSource owner;

    public ArrayList firstList;

    public List secondList;

    public Provider provider;

    public XtreamApi client;

    public boolean flagA;

    public boolean flagB;

    public Object value;

    public int state;

    /**
     * Unlike state, this field receives the resume mark, so the two ints must not be confused when
     * either is changed.
     */
    public int resultState;

    public ProviderSyncContinuationY(LiveCatalogSource owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.resultState |= Integer.MIN_VALUE;
        // Passes null for four arguments and false for the fifth ahead of the frame.
        return this.owner.b(null, null, null, null, false, this);
    }
}
