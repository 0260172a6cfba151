/*
 * Holds a suspended call of CombinedSourceViewModel.loadSource together with the view model it
 * runs on.
 */
package app.ui.settings;

public final class SuspendStateMachine extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public long J$0;
    public long J$1;
    public String L$0;
    public Object L$1;
    public G7.T_2 L$2;
    public int I$0;
    public Object result;
    public int label;
    public final CombinedSourceViewModel owner;

    public SuspendStateMachine(CombinedSourceViewModel owner, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    /**
     * Stores the resumed value and sets the sign bit of label without clearing its lower bits. It
     * then re-enters loadSource with 0L, null and this object as the continuation.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return CombinedSourceViewModel.loadSource(this.owner, 0L, null, this);
    }
}
