/*
 * Stores category and movie ids, two MovieEntity slots and a Result.Companion for a suspended
 * LibraryCacheRepository.syncMovie call.
 */
package app.library.browse;

import com.bririro.data.local.entity.MovieEntity;
import com.bririro.domain.model.Result;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MovieSyncContinuation extends ContinuationImpl {
    public long categoryId;

    public MovieEntity existing;

    public long movieId;

    public MovieEntity movie;

    public Result.Companion resultCompanion;

    public Object result;

    public int label;
    public final LibraryCacheRepository owner;

    public MovieSyncContinuation(LibraryCacheRepository libraryCacheRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = libraryCacheRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // syncMovie is re-entered with two 0L ids and this continuation, and its return value goes
        // back to the resumer unchanged.
        return this.owner.syncMovie(0L, 0L, this);
    }
}
