/*
 * Carries only the resumed value and the label for ContentRepository.refreshAll, which it calls
 * back with this object as the only argument.
 */
package app.library.browse;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshContinuation extends ContinuationImpl {
    public Object result;

    public int label;
    public final ContentRepository repository;

    public RefreshContinuation(ContentRepository contentRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = contentRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.refreshAll(this);
    }
}
