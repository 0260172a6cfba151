/*
 * Resume frame for ScanStep.emit. invokeSuspend stores the delivered value, sets the sign bit of
 * label and re-enters emit with this frame and a null value.
 */
package app.settings;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ScanStepContinuation extends ContinuationImpl {
        public int label;
        public Object result;
        public final ScanStep this$0;

        public ScanStepContinuation(ScanStep scanStep, Continuation continuation2) {
            super(continuation2);
            this.this$0 = scanStep;
        }

        @Override
        public final Object invokeSuspend(Object object) {
            this.result = object;
            // Example: label 3 becomes -2147483645.
            this.label |= Integer.MIN_VALUE;
            return this.this$0.emit(null, this);
        }
    }
