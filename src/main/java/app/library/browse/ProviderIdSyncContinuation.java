/*
 * Resumes a suspended FavoritesRepositoryImpl.deleteGroup call: invokeSuspend saves the value,
 * marks label and calls deleteGroup again with this object as the second argument.
 */
package app.library.browse;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProviderIdSyncContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final FavoritesRepositoryImpl this$0;

    public ProviderIdSyncContinuation(FavoritesRepositoryImpl favoritesRepositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = favoritesRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // After the OR, label is always negative.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.deleteGroup(0L, this);
    }
}
