/*
 * Resume state for RedZoneViewModel.loadChannels: invokeSuspend records the resumed value in
 * result, sets the top bit of labelState, and calls loadChannels again with this object as the
 * continuation.
 */
package app.sports.redzone;

import com.bririro.app.ui.screens.sports.redzone.RedZoneViewModel;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Iterator;
import java.util.LinkedHashMap;

public final class PollContinuation extends ContinuationImpl {
    public final RedZoneViewModel viewModel;
    public Object result;
    public int labelState;
    public long totalMillis;
    public LinkedHashMap gameMap;
    public Iterator iterator;

    public PollContinuation(RedZoneViewModel redZoneViewModel, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.viewModel = redZoneViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelState |= Integer.MIN_VALUE;
        // Every resume passes 0L and null as the first two arguments; the continuation is the
        // third.
        return this.viewModel.loadChannels(0L, null, this);
    }
}
