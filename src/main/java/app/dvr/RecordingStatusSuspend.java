/*
 * A continuation for a suspending FlowTransformCollector.emit call. When resumed, it stores the
 * result and calls emit again, passing itself as the continuation.
 */
package app.dvr;

public final class RecordingStatusSuspend extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public java.lang.Object result;
    public final app.sync.FlowTransformCollector collector;

    public RecordingStatusSuspend(app.sync.FlowTransformCollector collector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public java.lang.Object invokeSuspend(final java.lang.Object obj) {
        this.result = obj;
        // ORs in Integer.MIN_VALUE, which sets only the top bit of label and keeps its low bits,
        // before emit runs again.
        this.label |= Integer.MIN_VALUE;
        // emit is called with a null value and this object, and its return value is passed
        // straight back.
        return this.collector.emit(null, this);
    }
}
