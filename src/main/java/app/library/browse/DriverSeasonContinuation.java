/*
 * Keeps a driver id, an F1DriverSeason and two MutexImpl references for a suspended
 * F1RepositoryImpl.fetchDriverSeason call. It re-enters that call on resume.
 */
package app.library.browse;

import com.bririro.domain.model.sports.F1DriverSeason;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DriverSeasonContinuation extends ContinuationImpl {
    public String driverId;

    public kotlinx.coroutines.sync.MutexImpl flow;
    public F1DriverSeason driverSeason;
    public kotlinx.coroutines.sync.MutexImpl flow2;
    public Object result;
    public final F1RepositoryImpl owner;

    public int label;

    public DriverSeasonContinuation(F1RepositoryImpl f1RepositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.owner = f1RepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // label is flagged with its sign bit, keeping its low bits, before fetchDriverSeason is
        // called with null as its first argument.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchDriverSeason(null, this);
    }
}
