package app.player.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.compose.runtime.State;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import app.lambdas.ScopeHelpers;

import com.bririro.app.ui.screens.player.PlayerViewModel;

/**
 * Pointer input handler for the player surface; it captures the lock flag and stream key once,
 * while controls and picture-in-picture visibility are read as State.
 */
public final class PlayerPointerInputHandler implements PointerInputEventHandler {
    public final /* synthetic */ State $controlsVisible;
    public final /* synthetic */ boolean $isControlsLocked;
    public final /* synthetic */ State $pipActive;
    public final /* synthetic */ String $streamKey;
    public final /* synthetic */ PlayerViewModel $viewModel;

    public PlayerPointerInputHandler(PlayerViewModel viewModel, boolean isControlsLocked, String streamKey, State controlsVisible, State pipActive) {
        this.$viewModel = viewModel;
        this.$isControlsLocked = isControlsLocked;
        this.$streamKey = streamKey;
        this.$controlsVisible = controlsVisible;
        this.$pipActive = pipActive;
    }

    @Override
    public final Object invoke(PointerInputScope pointerInputScope, Continuation<? super Unit> continuation) {
        // The final argument 7 and the two nulls are passed as given to withPlaybackProgress; a
        // suspended result is returned unchanged.
        Object result = ScopeHelpers.withPlaybackProgress(pointerInputScope, null, null, new GameDetailActions(this.$viewModel, this.$isControlsLocked, this.$streamKey, this.$controlsVisible, this.$pipActive, 0), continuation, 7);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
