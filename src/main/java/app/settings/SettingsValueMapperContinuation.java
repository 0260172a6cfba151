/*
 * Resume frame for SettingsValueMapper.emit. It records the value handed back on resumption, sets
 * the sign bit of label and calls emit again with itself and a null value.
 */
package app.settings;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SettingsValueMapperContinuation extends ContinuationImpl {
        public int label;
        public Object result;
        public final SettingsValueMapper this$0;

        public SettingsValueMapperContinuation(SettingsValueMapper settingsValueMapper, Continuation continuation2) {
            super(continuation2);
            this.this$0 = settingsValueMapper;
        }

        @Override
        public final Object invokeSuspend(Object object) {
            this.result = object;
            // The step in the low bits survives: label 1 becomes -2147483647.
            this.label |= Integer.MIN_VALUE;
            return this.this$0.emit(null, this);
        }
    }
