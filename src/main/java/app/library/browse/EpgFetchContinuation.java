/*
 * Saves one long and an item list for a suspended fetchEpgItems call; on resumption the outcome is
 * stored in result and EpgRepositoryImpl.fetchEpgItems runs again with this object.
 */
package app.library.browse;

import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation for EpgRepositoryImpl.fetchEpgItems().
public final class EpgFetchContinuation extends ContinuationImpl {
    public long J$0;
    public List items;
    public Object result;
    public int label;
    public final EpgRepositoryImpl owner;

    public EpgFetchContinuation(EpgRepositoryImpl owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.fetchEpgItems(0L, this);
    }
}
