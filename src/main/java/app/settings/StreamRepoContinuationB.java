/*
 * Keeps the state of a suspended StageCollector.emit call; on resumption invokeSuspend saves the
 * resume value in result and re-enters emit, passing this object as the continuation.
 */
package app.settings;

import app.player.coroutines.StageCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StreamRepoContinuationB extends ContinuationImpl {
    public int label;
    public final StageCollector repository;
    public Object result;

    public StreamRepoContinuationB(StageCollector streamManagementRepository, Continuation continuation) {
        super(continuation);
        this.repository = streamManagementRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set, marking a resume; the lower bits still hold the step.
        this.label |= Integer.MIN_VALUE;
        return this.repository.emit(null, this);
    }
}
