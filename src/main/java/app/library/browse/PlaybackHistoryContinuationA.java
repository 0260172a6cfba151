/*
 * Resumes a suspended ContentRepository.loadPlaybackHistory call: invokeSuspend saves the
 * delivered value, sets label's top bit and re-enters loadPlaybackHistory with this object.
 */
package app.library.browse;

import com.bririro.domain.model.PlaybackHistory;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PlaybackHistoryContinuationA extends ContinuationImpl {
    /**
     * This class never reads or writes the PlaybackHistory field.
     */
    public PlaybackHistory L$0;
    public int label;
    public Object result;
    public final ContentRepository this$0;

    public PlaybackHistoryContinuationA(ContentRepository contentRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = contentRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadPlaybackHistory(null, this);
    }
}
