/*
 * Suspension frame for CatalogRepository.B, carrying a long, two ints, an ArrayList buffer, an
 * iterator, a PriorityQueue and two function values across suspensions, plus the resumed value and
 * the progress state.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.PriorityQueue;

public final class SyncContinuationX extends ContinuationImpl {
    public final CatalogRepository owner;

    public long firstLong;

    public int firstInt;

    public int secondInt;

    public ArrayList buffer;

    public Iterator iterator;

    public PriorityQueue queue;

    public Function2 channelSource;

    public Function1 client;

    public Object value;

    public int state;

    public SyncContinuationX(CatalogRepository owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.state |= Integer.MIN_VALUE;
        // B takes nine arguments; every one but the frame is passed as null or zero.
        return this.owner.B(null, null, 0, null, null, 0L, null, null, this);
    }
}
