/*
 * Keeps the suspended state of PlayerViewModel.loadStream between suspension points. Besides label
 * and result, it has slots for a PlayerEvent, a long and a String, and holds the view model passed
 * back on resume.
 */
package app.player.coroutines;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.playback.PlayerEvent;

import com.bririro.app.ui.screens.player.PlayerViewModel;

public final class PlayerLoadContinuation extends ContinuationImpl {
    public PlayerEvent job;
    public int label;
    public Object result;
    public long savedLong;
    public String savedString;
    public final PlayerViewModel viewModel;

    public PlayerLoadContinuation(PlayerViewModel viewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        result = this.result = result;
        // The sign bit marks a resumption rather than a fresh call.
        label = label | Integer.MIN_VALUE;
        return PlayerViewModel.loadStream(viewModel, null, 0L, null, this);
    }
}
