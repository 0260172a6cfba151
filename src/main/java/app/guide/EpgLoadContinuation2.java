/*
 * Continuation for EpgViewModel.loadEpgWindow. Its public fields hold the long, int, Set and
 * boolean locals that the function keeps across suspension. invokeSuspend records the resumed
 * result and calls loadEpgWindow again with this object, so the function can pick up where it
 * stopped.
 */
package app.guide;

import com.bririro.app.ui.screens.epg.EpgViewModel;

import java.util.Set;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EpgLoadContinuation2 extends ContinuationImpl {
    public long J$0;
    public long J$1;
    public int I$0;
    public Set L$0;
    public Set L$1;
    public boolean Z$0;
    public Object result;
    public int label;
    public final EpgViewModel this$0;

    public EpgLoadContinuation2(EpgViewModel epgViewModel, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = epgViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit tells the suspend function that it is being resumed
        this.label |= Integer.MIN_VALUE;
        return EpgViewModel.loadEpgWindow(this.this$0, 0L, 0L, 0, null, false, null, this);
    }
}
