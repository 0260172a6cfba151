/*
 * Holds the resumable state of the view model's load suspend function: the label, the last result,
 * and the channel mode, reload flag and guide snapshot kept across suspension.
 */
package app.guide;

import com.bririro.app.ui.screens.epg.EpgViewModel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EpgLoadContinuation extends ContinuationImpl {
    public EpgChannelMode channelMode;
    public boolean needsReload;
    public int label;
    public Object result;
    public final EpgViewModel this$0;
    public GuideBaseSnapshot snapshot;

    public EpgLoadContinuation(EpgViewModel $receiver, ContinuationImpl $super) {
        super($super);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Marks the continuation as resumed and re-enters the suspend function
        this.result = $result;
        // Setting the sign bit follows the Kotlin coroutine convention that tells load it is being
        // resumed with this existing continuation.
        this.label |= Integer.MIN_VALUE;
        return EpgViewModel.load(this.this$0, null, null, false, null, this);
    }
}
