/*
 * Resume frame for ContentSettingsRepository.addSearchQuery. On resumption invokeSuspend saves the
 * delivered value, flags label with its sign bit and calls addSearchQuery again with this frame
 * and null in place of the text.
 */
package app.settings;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AddSearchQueryContinuation extends ContinuationImpl {
        public String query;
        public int label;
        public Object result;
        public final ContentSettingsRepository this$0;

        /**
         * Unlike the other frames in this package, the parent passed here must be a
         * ContinuationImpl, not any Continuation.
         */
        public AddSearchQueryContinuation(ContentSettingsRepository contentSettingsRepository, ContinuationImpl continuation2) {
            super(continuation2);
            this.this$0 = contentSettingsRepository;
        }

        @Override
        public final Object invokeSuspend(Object object) {
            this.result = object;
            this.label |= Integer.MIN_VALUE;
            return this.this$0.addSearchQuery(null, this);
        }
    }
