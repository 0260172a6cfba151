/*
 * Keeps one long and the resume value for a paused loadCatalog call, then re-enters the owning
 * ProviderRepositoryImpl when the coroutine resumes.
 */
package app.library.browse;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation for ProviderRepositoryImpl.loadCatalog().
public final class ChannelCatalogContinuation extends ContinuationImpl {
    public long J$0;
    public Object result;
    public int label;
    public final ProviderRepositoryImpl owner;

    public ChannelCatalogContinuation(ProviderRepositoryImpl owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // Passes 0L as the long argument; J$0 is the field for a long kept across the pause.
        return owner.loadCatalog(0L, this);
    }
}
