/*
 * Keeps a Movie for a suspended LibraryCacheRepository.loadMovieDetail call. On resume it records
 * the value, sets label's sign bit and calls loadMovieDetail(null, this).
 */
package app.library.browse;

import com.bririro.domain.model.Movie;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MovieDetailContinuation extends ContinuationImpl {
    public Movie movie;

    public Object result;

    public int label;
    public final LibraryCacheRepository owner;

    public MovieDetailContinuation(LibraryCacheRepository libraryCacheRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = libraryCacheRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadMovieDetail(null, this);
    }
}
