/*
 * Keeps the suspended state of PlayerViewModel.stopPlaybackSession. viewModelRef is set at
 * construction and passed on resume, while two long slots, a String and a second view model field
 * hold values across suspension.
 */
package app.player.coroutines;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.bririro.app.ui.screens.player.PlayerViewModel;

public final class PlayerStopContinuation extends ContinuationImpl {
    public long savedLong;
    public long otherSavedLong;
    public int label;
    public Object result;
    public String savedString;
    public PlayerViewModel viewModel;
    public final PlayerViewModel viewModelRef;

    public PlayerStopContinuation(PlayerViewModel viewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModelRef = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        result = this.result = result;
        // The sign bit marks a resumption rather than a fresh call.
        label = label | Integer.MIN_VALUE;
        return PlayerViewModel.stopPlaybackSession(viewModelRef, this);
    }
}
