/*
 * A coroutine body that runs once and calls the view model's showProgram with a captured channel
 * and program, then returns Unit without suspending. The constructor takes the continuation first,
 * then the view model, channel and program. create follows that order to copy the three captured
 * values into a new instance.
 */
package app.player.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import com.bririro.app.ui.screens.player.PlayerViewModel;
import com.bririro.domain.model.Channel;
import com.bririro.domain.model.Program;

public final class ProgramTimelineJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final /* synthetic */ Channel $channel;
    public final /* synthetic */ Program $program;
    public final /* synthetic */ PlayerViewModel $viewModel;

    public ProgramTimelineJob(Continuation continuation, PlayerViewModel viewModel, Channel channel, Program program) {
        super(2, continuation);
        this.$viewModel = viewModel;
        this.$channel = channel;
        this.$program = program;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new ProgramTimelineJob(continuation, this.$viewModel, this.$channel, this.$program);
    }

    /**
     * invoke builds a fresh copy through create before running it, so this instance's own state is
     * not reused across launches.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((ProgramTimelineJob) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        this.$viewModel.showProgram(this.$channel, this.$program);
        return Unit.INSTANCE;
    }
}
