/*
 * Keeps the suspended state of PlayerRecordingActions.releaseRecording, with slots for a job
 * object and a view model that the constructor leaves empty. On resume, it records the result,
 * flags label and calls releaseRecording with itself.
 */
package app.player.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.bririro.app.ui.screens.player.PlayerViewModel;

public final class PlayerReleaseContinuation extends ContinuationImpl {
    public Object job;
    public int label;
    public Object result;
    public PlayerViewModel viewModel;

    public PlayerReleaseContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label = label | Integer.MIN_VALUE;
        return PlayerRecordingActions.releaseRecording(null, this);
    }
}
