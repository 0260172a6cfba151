/*
 * Keeps a RankingSport for a suspended EspnSportsRepository.fetchRankings call, and resumes that
 * call with null and this continuation.
 */
package app.library.browse;

import com.bririro.domain.model.sports.RankingSport;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RankingContinuation extends ContinuationImpl {
    public RankingSport sport;

    public Object result;

    public int label;
    public final EspnSportsRepository owner;

    public RankingContinuation(EspnSportsRepository espnSportsRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = espnSportsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchRankings(null, this);
    }
}
