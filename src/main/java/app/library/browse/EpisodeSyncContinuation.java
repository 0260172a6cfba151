/*
 * Resumes a suspended SeriesRepository.loadEpisode call: invokeSuspend stores the delivered value,
 * sets label's top bit and re-enters loadEpisode with itself.
 */
package app.library.browse;

import com.bririro.domain.model.Episode;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EpisodeSyncContinuation extends ContinuationImpl {
    public Episode L$0;
    public int label;
    public Object result;
    public final SeriesRepository this$0;

    public EpisodeSyncContinuation(SeriesRepository seriesRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = seriesRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The OR adds only the sign bit, so label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadEpisode(null, this);
    }
}
