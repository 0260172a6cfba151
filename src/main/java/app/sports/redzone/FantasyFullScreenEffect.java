/*
 * Coroutine body that switches to full-screen once fantasy connection data has settled. Each run
 * reads loadedState: while it is still resolving, nothing changes and a later run can act. The
 * first run after resolution sets loadedFlag and, only if the state reports a connection, sets
 * screenModeState to ScreenMode.FullScreen and visibilityState to true. create copies the four
 * captured states into a new instance for each launch, and invoke runs that instance's body
 * straight through without suspending.
 */
package app.sports.redzone;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.Unit;
import com.bririro.app.fantasy.yahoo.YahooFantasyUiState;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class FantasyFullScreenEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState loadedFlag;
    public final State loadedState;
    public final MutableState screenModeState;
    public final MutableState visibilityState;

    public FantasyFullScreenEffect(Continuation continuation, MutableState mutableState, MutableState screenModeState, MutableState visibilityState, State state) {
        super(2, continuation);
        this.loadedFlag = mutableState;
        this.loadedState = state;
        this.screenModeState = screenModeState;
        this.visibilityState = visibilityState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FantasyFullScreenEffect(continuation, this.loadedFlag, this.screenModeState, this.visibilityState, this.loadedState);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FantasyFullScreenEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MutableState mutableState = this.loadedFlag;
        // Both conditions are needed: an already-set loadedFlag or an unresolved connection leaves
        // every state untouched.
        if (!((Boolean) mutableState.getValue()).booleanValue() && !((YahooFantasyUiState) this.loadedState.getValue()).isResolvingConnection()) {
            // Set before isConnected is checked, so a disconnected result also ends the check;
            // later runs see true and do nothing.
            mutableState.setValue(Boolean.TRUE);
            if (((YahooFantasyUiState) this.loadedState.getValue()).isConnected()) {
                this.screenModeState.setValue(ScreenMode.FullScreen);
                this.visibilityState.setValue(Boolean.TRUE);
            }
        }
        return Unit.INSTANCE;
    }
}
