/*
 * Keeps an Iterator and an int index for a suspended ContentRepository.refreshIds call, along with
 * the resumed value and the label. It resumes refreshIds when the coroutine continues.
 */
package app.library.browse;

import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class IteratingContinuation extends ContinuationImpl {
    public Iterator iterator;

    public int index;

    public Object result;

    public int label;
    public final ContentRepository owner;

    public IteratingContinuation(ContentRepository contentRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = contentRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // refreshIds takes only this continuation, and its return value goes back to the resumer
        // unchanged.
        return this.owner.refreshIds(this);
    }
}
