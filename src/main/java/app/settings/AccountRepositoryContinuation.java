/*
 * Resume frame for a suspended AccountRepository.emit call. It keeps the step in label, the value
 * delivered on resumption in result, and the repository whose emit it calls again.
 */
package app.settings;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AccountRepositoryContinuation extends ContinuationImpl {
        public int label;
        public Object result;
        public final AccountRepository this$0;

        public AccountRepositoryContinuation(AccountRepository accountRepository, Continuation continuation2) {
            super(continuation2);
            this.this$0 = accountRepository;
        }

        @Override
        public final Object invokeSuspend(Object object) {
            this.result = object;
            // The OR only adds the sign bit, so label 1 becomes -2147483647 before emit receives
            // this frame.
            this.label |= Integer.MIN_VALUE;
            return this.this$0.emit(null, this);
        }
    }
