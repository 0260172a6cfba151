/*
 * Keeps a suspended AccountRepository.load call alive across a suspension; invokeSuspend stores
 * the resume value in result and hands this object back to load as its continuation.
 */
package app.settings;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AccountRepoContinuationC extends ContinuationImpl {
    public int label;
    public final AccountRepository repository;
    public Object result;

    public AccountRepoContinuationC(AccountRepository accountRepository, Continuation continuation) {
        super(continuation);
        this.repository = accountRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags that this is a resumption; lower bits keep the step.
        this.label |= Integer.MIN_VALUE;
        return this.repository.load(null, this);
    }
}
