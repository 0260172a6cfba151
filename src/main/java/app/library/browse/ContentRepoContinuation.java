/*
 * Holds only the resumed value and the label for a suspended LibraryCacheRepository.loadCache
 * call, and re-enters loadCache when resumed.
 */
package app.library.browse;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContentRepoContinuation extends ContinuationImpl {
    public Object result;

    public int label;
    public final LibraryCacheRepository repository;

    public ContentRepoContinuation(LibraryCacheRepository libraryCacheRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = libraryCacheRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The same 0L is passed on every resume, and loadCache's return value, COROUTINE_SUSPENDED
        // or a result, goes straight back to the caller.
        return this.repository.loadCache(0L, this);
    }
}
