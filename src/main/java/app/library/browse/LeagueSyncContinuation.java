/*
 * Keeps a live flag, a LeagueRef, untyped seasonKey and teams slots, and a MutexImpl for a
 * suspended EspnSportsRepository.fetchScoreboard call.
 */
package app.library.browse;

import com.bririro.domain.model.sports.LeagueRef;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LeagueSyncContinuation extends ContinuationImpl {
    public boolean isLive;

    public LeagueRef league;

    public Object seasonKey;

    public Object result;

    public int label;
    public final EspnSportsRepository owner;

    public kotlinx.coroutines.sync.MutexImpl flow;

    public Object teams;

    public LeagueSyncContinuation(EspnSportsRepository espnSportsRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = espnSportsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // fetchScoreboard is re-entered with null, false and this object, and its return value is
        // passed back unchanged.
        return this.owner.fetchScoreboard(null, false, this);
    }
}
