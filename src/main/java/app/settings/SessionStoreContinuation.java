/*
 * Keeps the progress of a suspended ContentSettingsRepository.verifyPin call; when resumed,
 * invokeSuspend stores the outcome in result and calls verifyPin again with this object as the
 * continuation.
 */
package app.settings;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SessionStoreContinuation extends ContinuationImpl {
    public String L$0;
    public int I$0;
    public Object result;
    public int label;
    public final ContentSettingsRepository this$0;

    public SessionStoreContinuation(ContentSettingsRepository contentSettingsRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = contentSettingsRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resumption; the lower bits keep the step number.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.verifyPin(null, this);
    }
}
