/*
 * Resumption frame for SettingsValueMapper.emit: the resumed value is saved in result before emit
 * is re-entered with a null value and this continuation.
 */
package app.settings;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuationU1 extends ContinuationImpl {
    public Object result;
    public int label;
    public final SettingsValueMapper owner;

    public SuspendContinuationU1(SettingsValueMapper settingsValueMapper, Continuation continuation) {
        super(continuation);
        this.owner = settingsValueMapper;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // For label 2 this gives -2147483646; the original count stays in the lower 31 bits.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
