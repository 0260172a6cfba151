/*
 * Holds the state of a paused SyncMetadataRepository.getSyncMetadata call; invokeSuspend stores
 * result, sets label's top bit and re-enters getSyncMetadata with itself.
 */
package app.library.browse;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProviderPageContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final SyncMetadataRepository this$0;

    public ProviderPageContinuation(SyncMetadataRepository syncMetadataRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = syncMetadataRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // For example, label 3 becomes -2147483645.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getSyncMetadata(0L, this);
    }
}
