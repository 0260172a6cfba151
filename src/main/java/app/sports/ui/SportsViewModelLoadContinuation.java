/*
 * Keeps the suspended state of SportsViewModel.load, a saved long, an iterator and a string, plus
 * the last result and label. When resumed, it re-enters load with this object.
 */
package app.sports.ui;

import com.bririro.app.ui.screens.sports.SportsViewModel;
import java.util.Iterator;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SportsViewModelLoadContinuation extends ContinuationImpl {
    public long J$0;
    public Iterator L$0;
    public String L$1;
    public int label;
    public Object result;
    public final SportsViewModel this$0;

    public SportsViewModelLoadContinuation(SportsViewModel sportsViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = sportsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // result is set first so the re-entered function sees the value it resumed with.
        this.result = obj;
        // sign bit marks a resumed call for the suspend function's state machine
        this.label |= Integer.MIN_VALUE;
        // Re-entry always passes 0L for the long argument.
        return SportsViewModel.load(this.this$0, 0L, this);
    }
}
