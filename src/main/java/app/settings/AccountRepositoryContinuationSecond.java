/*
 * Another resume frame for AccountRepository.emit. It has the same fields and resume path as
 * AccountRepositoryContinuation but is a distinct type.
 */
package app.settings;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AccountRepositoryContinuationSecond extends ContinuationImpl {
        public int label;
        public Object result;
        public final AccountRepository this$0;

        public AccountRepositoryContinuationSecond(AccountRepository accountRepository, Continuation continuation2) {
            super(continuation2);
            this.this$0 = accountRepository;
        }

        @Override
        public final Object invokeSuspend(Object object) {
            this.result = object;
            // The low bits of label keep the step and the OR adds only the sign bit, so label 2
            // becomes -2147483646.
            this.label |= Integer.MIN_VALUE;
            return this.this$0.emit(null, this);
        }
    }
