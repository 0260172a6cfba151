/*
 * Resumes a suspended FavoritesRepositoryImpl.createGroup call by saving the delivered value,
 * flagging label and calling createGroup again with this object as the fourth argument.
 */
package app.library.browse;

import com.bririro.domain.model.ContentType;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContentTypeSyncContinuation extends ContinuationImpl {
    /**
     * The long, String and ContentType fields are never accessed inside this class.
     */
    public long J$0;
    public String L$0;
    public ContentType L$1;
    public int label;
    public Object result;
    public final FavoritesRepositoryImpl this$0;

    public ContentTypeSyncContinuation(FavoritesRepositoryImpl favoritesRepositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = favoritesRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.createGroup(0L, null, null, this);
    }
}
