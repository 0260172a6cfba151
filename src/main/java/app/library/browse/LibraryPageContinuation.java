/*
 * Keeps an ArrayList, a LibraryBrowseQuery and an id set for a suspended
 * SeriesRepository.loadLibraryPage call, and resumes that call through invokeSuspend.
 */
package app.library.browse;

import com.bririro.domain.model.LibraryBrowseQuery;

import java.util.ArrayList;
import java.util.Set;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LibraryPageContinuation extends ContinuationImpl {
    public ArrayList items;

    public LibraryBrowseQuery query;

    public Set ids;

    public Object result;

    public int label;
    public final SeriesRepository owner;

    public LibraryPageContinuation(SeriesRepository seriesRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = seriesRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // loadLibraryPage is re-entered with null for both value arguments and this continuation
        // last.
        return this.owner.loadLibraryPage(null, null, this);
    }
}
