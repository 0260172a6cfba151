/*
 * Stores a LeagueRef, an ArrayList of teams and two MutexImpl references for a suspended
 * EspnSportsRepository.fetchStandings call.
 */
package app.library.browse;

import com.bririro.domain.model.sports.LeagueRef;

import java.util.ArrayList;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LeagueListContinuation extends ContinuationImpl {
    public LeagueRef league;

    public ArrayList teams;

    public kotlinx.coroutines.sync.MutexImpl flow;

    public Object result;

    public int label;
    public final EspnSportsRepository owner;

    public kotlinx.coroutines.sync.MutexImpl flow2;

    public LeagueListContinuation(EspnSportsRepository espnSportsRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = espnSportsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Resuming writes result and sets label's sign bit before fetchStandings(null, this) runs
        // again. Its return value decides whether the completion is resumed.
        return this.owner.fetchStandings(null, this);
    }
}
