/*
 * Resumes a suspended FavoritesRepositoryImpl.addFavorite call by recording the delivered value,
 * flagging label and re-entering addFavorite with this object as the fifth argument.
 */
package app.library.browse;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProviderRefreshContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final FavoritesRepositoryImpl this$0;

    public ProviderRefreshContinuation(FavoritesRepositoryImpl favoritesRepositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = favoritesRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit changes, so label 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.addFavorite(0L, 0L, null, null, this);
    }
}
