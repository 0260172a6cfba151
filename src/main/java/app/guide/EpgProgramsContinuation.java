/*
 * Continuation for EpgViewModel.loadProgramsForChannels: L$0, J$0 and J$1 keep a List and two
 * longs across a suspension. invokeSuspend stores the result and re-enters loadProgramsForChannels
 * with this object, so the function resumes from its saved label.
 */
package app.guide;

import com.bririro.app.ui.screens.epg.EpgViewModel;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EpgProgramsContinuation extends ContinuationImpl {
    public List L$0;
    public long J$0;
    public long J$1;
    public Object result;
    public int label;
    public final EpgViewModel this$0;

    public EpgProgramsContinuation(EpgViewModel epgViewModel, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = epgViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit tells the suspend function that it is being resumed
        this.label |= Integer.MIN_VALUE;
        return EpgViewModel.loadProgramsForChannels(this.this$0, null, 0L, null, null, 0L, 0L, this);
    }
}
