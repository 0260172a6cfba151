/*
 * Second resume frame type for SettingsValueMapper.emit, with the same fields and resume path as
 * SettingsValueMapperContinuation. It stores the delivered value before calling emit again with
 * itself.
 */
package app.settings;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SettingsValueMapperContinuationSecond extends ContinuationImpl {
        public int label;
        public Object result;
        public final SettingsValueMapper this$0;

        public SettingsValueMapperContinuationSecond(SettingsValueMapper settingsValueMapper, Continuation continuation2) {
            super(continuation2);
            this.this$0 = settingsValueMapper;
        }

        @Override
        public final Object invokeSuspend(Object object) {
            this.result = object;
            // OR with Integer.MIN_VALUE makes label negative while keeping its low bits, for
            // example 2 becomes -2147483646.
            this.label |= Integer.MIN_VALUE;
            return this.this$0.emit(null, this);
        }
    }
