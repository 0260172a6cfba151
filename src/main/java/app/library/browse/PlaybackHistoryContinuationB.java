/*
 * Holds the state of a paused ContentRepository.savePlaybackHistory call; resuming stores result,
 * flags label and calls savePlaybackHistory again with this object as its continuation.
 */
package app.library.browse;

import com.bririro.domain.model.PlaybackHistory;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PlaybackHistoryContinuationB extends ContinuationImpl {
    /**
     * This PlaybackHistory field is public and unused inside this class.
     */
    public PlaybackHistory L$0;
    public int label;
    public Object result;
    public final ContentRepository this$0;

    public PlaybackHistoryContinuationB(ContentRepository contentRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = contentRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.savePlaybackHistory(null, this);
    }
}
