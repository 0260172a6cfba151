/*
 * Resumes a suspended ContentRepository.clearPlaybackHistory call by recording the delivered
 * value, setting label's sign bit and re-entering clearPlaybackHistory with itself.
 */
package app.library.browse;

import com.bririro.domain.model.PlaybackHistory;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PlaybackHistoryContinuationC extends ContinuationImpl {
    public PlaybackHistory L$0;
    public int label;
    public Object result;
    public final ContentRepository this$0;

    public PlaybackHistoryContinuationC(ContentRepository contentRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = contentRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // label 0 becomes -2147483648, since only the sign bit is added.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.clearPlaybackHistory(null, this);
    }
}
