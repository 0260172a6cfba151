/*
 * Suspension frame for CatalogRepository.n, keeping an index, an iterator and a two-argument
 * function across suspensions, plus the resumed value and the progress state.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;

import java.util.Iterator;

public final class SyncContinuationL extends ContinuationImpl {
    public final CatalogRepository owner;

    public int index;

    public Iterator iterator;

    public Function2 channels;

    public Object value;

    public int state;

    public SyncContinuationL(CatalogRepository owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.state |= Integer.MIN_VALUE;
        // Re-enters n with null for both arguments ahead of the frame.
        return this.owner.n(null, null, this);
    }
}
