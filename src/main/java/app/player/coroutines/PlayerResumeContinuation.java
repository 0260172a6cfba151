/*
 * Keeps the suspended state of PlayerViewModel.resumePlayback. viewModelRef is fixed at
 * construction and is the instance passed on resume, while viewModel, savedLong and savedString
 * are slots for values kept across suspension.
 */
package app.player.coroutines;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.bririro.app.ui.screens.player.PlayerViewModel;

public final class PlayerResumeContinuation extends ContinuationImpl {
    public long savedLong;
    public int label;
    public Object result;
    public String savedString;
    public PlayerViewModel viewModel;
    public final PlayerViewModel viewModelRef;

    public PlayerResumeContinuation(PlayerViewModel viewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModelRef = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        result = this.result = result;
        // The sign bit marks a resumption rather than a fresh call.
        label = label | Integer.MIN_VALUE;
        return PlayerViewModel.resumePlayback(viewModelRef, this);
    }
}
