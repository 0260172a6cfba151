/*
 * Continuation for PlayerViewModel.loadStream. It records the resume result, sets the sign bit of
 * label and hands itself back to loadStream on the same view model.
 */
package app.player.coroutines;

import com.bririro.app.ui.screens.player.PlayerViewModel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PlayerLoadStreamContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PlayerViewModel viewModel;

    public PlayerLoadStreamContinuation(PlayerViewModel playerViewModel, ContinuationImpl continuation) {
        super(continuation);
        viewModel = playerViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        PlayerUtils companion = PlayerViewModel.Companion;
        return viewModel.loadStream(null, null, null, null, this);
    }
}
