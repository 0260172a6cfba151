/*
 * Continuation for DaoOperationsKt.syncSeries on a SeriesSource. Its source, list, map, arrayList,
 * iterator and two long fields hold values across suspensions. invokeSuspend stores the result,
 * sets the sign bit of label, and re-enters syncSeries with itself, so the call continues from its
 * saved label rather than starting over.
 */
package app.data.query;

import app.data.dao.DaoOperationsKt;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SeriesHydrationContinuation extends ContinuationImpl {
    public SeriesSource source;
    public List list;
    public LinkedHashMap map;
    public ArrayList arrayList;
    public Iterator iterator;
    public long firstLong;
    public long secondLong;
    public Object result;
    public int label;
    public final SeriesSource owner;

    public SeriesHydrationContinuation(SeriesSource owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return DaoOperationsKt.syncSeries(this.owner, 0L, 0L, null, this);
    }
}
