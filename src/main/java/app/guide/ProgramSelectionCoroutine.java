/*
 * Runs a single call to EpgViewModel.selectProgram for the channel and program captured at
 * construction, as a two-argument suspend lambda taking a CoroutineScope and a Continuation.
 * invoke builds a fresh copy bound to the given continuation and runs it at once; with no
 * suspension point, the body finishes in that one pass and returns Unit.
 */
package app.guide;

import com.bririro.app.ui.screens.epg.EpgViewModel;
import com.bririro.domain.model.Channel;
import com.bririro.domain.model.Program;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class ProgramSelectionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EpgViewModel viewModel;
    public final Channel channel;
    public final Program program;

    public ProgramSelectionCoroutine(EpgViewModel epgViewModel, Channel channel, Program program, Continuation continuation) {
        super(2, continuation);
        this.viewModel = epgViewModel;
        this.channel = channel;
        this.program = program;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ProgramSelectionCoroutine(this.viewModel, this.channel, this.program, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ProgramSelectionCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended;
        suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, before the view model is touched.
        ResultKt.throwOnFailure(obj);
        this.viewModel.selectProgram(this.channel, this.program);
        return Unit.INSTANCE;
    }
}
