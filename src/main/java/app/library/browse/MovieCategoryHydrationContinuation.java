/*
 * Resumes a suspended LibraryBrowseRepository.hydrateMovieCategories call. The object carries the
 * repository and many public fields, among them ints, longs, a Mutex, a
 * MovieCategoryHydrationEntity, an ArrayList and a boolean, and invokeSuspend stores the delivered
 * value, sets label's sign bit and calls hydrateMovieCategories again with itself.
 */
package app.library.browse;

import kotlinx.coroutines.sync.Mutex;
import com.bririro.data.local.entity.MovieCategoryHydrationEntity;
import com.bririro.data.local.entity.ProviderEntity;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.ArrayList;

public final class MovieCategoryHydrationContinuation extends ContinuationImpl {
    /**
     * This class reads and writes none of the I$, J$, L$ or Z$ fields; only the constructor and
     * invokeSuspend use this$0, result and label.
     */
    public int I$0;
    public int I$1;
    public int I$2;
    public int I$3;
    public long J$0;
    public long J$1;
    public ProviderEntity L$0;
    public String L$1;
    public Mutex L$2;
    public MovieCategoryHydrationEntity L$3;
    public Object L$4;
    public ArrayList L$5;
    public int label;
    public Object result;
    public boolean Z$0;
    public final LibraryBrowseRepository this$0;

    public MovieCategoryHydrationContinuation(LibraryBrowseRepository libraryBrowseRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = libraryBrowseRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // For example, label 2 becomes -2147483646, and the low bits are kept.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.hydrateMovieCategories(0L, 0L, null, false, this);
    }
}
