/*
 * Holds the progress of a suspended ContentSettingsRepository.saveCredentials call; on resumption
 * invokeSuspend saves the awaited outcome in result and re-enters saveCredentials with this object
 * as its continuation.
 */
package app.settings;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SessionStoreSaveContinuation extends ContinuationImpl {
    public String L$0;
    public String L$1;
    public String L$2;
    public Long L$3;
    public Object result;
    public int label;
    public final ContentSettingsRepository this$0;

    public SessionStoreSaveContinuation(ContentSettingsRepository contentSettingsRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = contentSettingsRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resume while the step number in the lower bits stays
        // intact.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.saveCredentials(null, null, null, null, this);
    }
}
