/*
 * Holds a LeagueRef and a season key while EspnSportsRepository.fetchGameSummary is suspended,
 * then re-enters that call on resume.
 */
package app.library.browse;

import com.bririro.domain.model.sports.LeagueRef;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LeagueContinuation extends ContinuationImpl {
    public LeagueRef league;

    public String seasonKey;

    public Object result;

    public int label;
    public final EspnSportsRepository owner;

    public LeagueContinuation(EspnSportsRepository espnSportsRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = espnSportsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // fetchGameSummary gets null for both value arguments, with this continuation last.
        return this.owner.fetchGameSummary(null, null, this);
    }
}
