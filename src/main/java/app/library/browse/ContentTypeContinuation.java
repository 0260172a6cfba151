/*
 * Saves a category id, a ContentType and a movie id for a suspended ContentRepository.loadContent
 * call, and resumes that call through invokeSuspend.
 */
package app.library.browse;

import com.bririro.domain.model.ContentType;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContentTypeContinuation extends ContinuationImpl {
    public long categoryId;

    public ContentType contentType;


    public long movieId;

    public Object result;

    public int label;
    public final ContentRepository owner;

    public ContentTypeContinuation(ContentRepository contentRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = contentRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Unlike most owners here, loadContent takes this continuation as its third argument, with
        // a null fourth argument after it.
        return this.owner.loadContent(0L, 0L, this, null);
    }
}
