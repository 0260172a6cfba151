/*
 * Continuation for PlayerViewModel.fetchRange. invokeSuspend stores the resume result, sets the
 * sign bit of label and re-enters fetchRange with this continuation. Apart from result and label,
 * invokeSuspend leaves every field as it is.
 */
package app.player.coroutines;

import com.bririro.app.ui.screens.player.PlayerViewModel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PlayerFetchContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public long position;
    public long offset;
    public Integer endTime;
    public Integer startTime;
    public long duration;
    public final PlayerViewModel viewModel;

    public PlayerFetchContinuation(PlayerViewModel playerViewModel, ContinuationImpl continuation) {
        super(continuation);
        viewModel = playerViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        return PlayerViewModel.fetchRange(viewModel, 0L, 0L, 0L, 0L, null, null, this);
    }
}
