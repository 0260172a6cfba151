/*
 * Holds two MutexImpl references and a driver list while
 * F1RepositoryImpl.fetchConstructorStandings is suspended, and resumes that call through
 * invokeSuspend.
 */
package app.library.browse;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DriverStandingsContinuation extends ContinuationImpl {
    public kotlinx.coroutines.sync.MutexImpl session;

    public List drivers;

    public kotlinx.coroutines.sync.MutexImpl teams;

    public Object result;

    public int label;
    public final F1RepositoryImpl owner;

    public DriverStandingsContinuation(F1RepositoryImpl f1RepositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.owner = f1RepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // fetchConstructorStandings takes no argument but this continuation, which carries the
        // fields above.
        return this.owner.fetchConstructorStandings(this);
    }
}
