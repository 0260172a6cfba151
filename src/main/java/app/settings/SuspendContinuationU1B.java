/*
 * Holds a suspended SettingsValueMapper.emit call; invokeSuspend records what it was resumed with
 * and calls emit again, passing null and itself.
 */
package app.settings;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuationU1B extends ContinuationImpl {
    public Object result;
    public int label;
    public final SettingsValueMapper owner;

    public SuspendContinuationU1B(SettingsValueMapper settingsValueMapper, Continuation continuation) {
        super(continuation);
        this.owner = settingsValueMapper;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Integer.MIN_VALUE is the sign bit alone, so label 0 becomes -2147483648 and label 5
        // becomes -2147483643.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
