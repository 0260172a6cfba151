/*
 * A coroutine body that runs once and does not suspend. It acts only when the value read from
 * retryCountFlow is positive: it sets the view model's retryCount state back to 0 and then runs
 * retryAction. A count of zero or less does nothing.
 */
package app.player.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.compose.runtime.State;

import com.bririro.app.ui.screens.player.PlayerViewModel;

public final class PlayerRetryResetJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final /* synthetic */ Function0 $retryAction;
    public final /* synthetic */ State $retryCountFlow;
    public final /* synthetic */ PlayerViewModel $viewModel;

    public PlayerRetryResetJob(PlayerViewModel viewModel, Function0 retryAction, State retryCountFlow, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = viewModel;
        this.$retryAction = retryAction;
        this.$retryCountFlow = retryCountFlow;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new PlayerRetryResetJob(this.$viewModel, this.$retryAction, this.$retryCountFlow, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((PlayerRetryResetJob) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Example: a count of 3 resets to 0 and calls the action once, while a count of 0 skips
        // both steps, so the action does not run.
        if (((Number) this.$retryCountFlow.getValue()).intValue() > 0) {
            Integer resetValue = 0;
            // The reset comes before the action, so the action starts from a count of 0, and any
            // change it makes to retryCount is not overwritten afterwards.
            this.$viewModel.retryCount.setValue(resetValue);
            this.$retryAction.invoke();
        }
        return Unit.INSTANCE;
    }
}
