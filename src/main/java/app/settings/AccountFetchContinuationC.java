/*
 * Keeps AccountRepository.fetch's place while it is suspended. It stores the value delivered on
 * resumption and an int state, then re-enters fetch with this object.
 */
package app.settings;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AccountFetchContinuationC extends ContinuationImpl {
    public Object result;
    public final AccountRepository source;
    public int state;

    public AccountFetchContinuationC(AccountRepository accountRepository, Continuation continuation) {
        super(continuation);
        this.source = accountRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the call as a resumption.
        this.state |= Integer.MIN_VALUE;
        // Null is passed as the first argument, so only result carries what the resumption
        // delivered.
        return this.source.fetch(null, this);
    }
}
