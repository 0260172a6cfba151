/*
 * Resumes a suspended ContentRepository.syncPlayback call: invokeSuspend stores the delivered
 * value, flags label and calls syncPlayback again with this object.
 */
package app.library.browse;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PlaybackSyncContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ContentRepository this$0;

    public PlaybackSyncContinuation(ContentRepository contentRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = contentRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // This object is passed as the third argument, not the last, following syncPlayback's
        // parameter order.
        return this.this$0.syncPlayback(0L, 0L, this, null);
    }
}
