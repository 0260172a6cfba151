/*
 * Saves SettingsValueMapper.emit's progress during a suspension. It records the resume value and
 * an int state, and hands itself back to emit on resumption.
 */
package app.settings;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ValueMapperContinuationC extends ContinuationImpl {
    public Object result;
    public final SettingsValueMapper source;
    public int state;

    public ValueMapperContinuationC(SettingsValueMapper settingsValueMapper, Continuation continuation) {
        super(continuation);
        this.source = settingsValueMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the call as a resumption.
        this.state |= Integer.MIN_VALUE;
        // With null as the first argument, the resumed value arrives only through result.
        return this.source.emit(null, this);
    }
}
