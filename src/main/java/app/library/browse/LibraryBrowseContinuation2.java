/*
 * Holds an id set, an item list, a LibraryBrowseQuery, a long offset and two int counters for a
 * suspended SeriesRepository.queryLibrary call.
 */
package app.library.browse;

import com.bririro.domain.model.LibraryBrowseQuery;

import java.util.List;
import java.util.Set;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LibraryBrowseContinuation2 extends ContinuationImpl {
    public Set ids;

    public List items;

    public LibraryBrowseQuery query;

    public long offset;

    public int count;

    public int index;

    public Object result;

    public int label;
    public final SeriesRepository owner;

    public LibraryBrowseContinuation2(SeriesRepository seriesRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = seriesRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // queryLibrary is static and takes the repository as its first argument, so owner is
        // passed explicitly rather than used as the receiver.
        return SeriesRepository.queryLibrary(this.owner, null, this);
    }
}
