/*
 * Holds the resumed value and the label for a suspended ContentRepository.loadCategories call.
 * invokeSuspend re-enters loadCategories with 0L and this object.
 */
package app.library.browse;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public Object result;

    public int label;
    public final ContentRepository repository;

    public LoadContinuation(ContentRepository contentRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = contentRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.loadCategories(0L, this);
    }
}
