/*
 * Carries the resumed value and the label for ContentRepository.loadSources, and re-enters it with
 * this continuation as the only argument.
 */
package app.library.browse;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SourceLoadContinuation extends ContinuationImpl {
    public Object result;

    public int label;
    public final ContentRepository repository;

    public SourceLoadContinuation(ContentRepository contentRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = contentRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.loadSources(this);
    }
}
