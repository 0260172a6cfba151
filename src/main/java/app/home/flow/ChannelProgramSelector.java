/*
 * Wraps a single call to HomeViewModel.selectProgram, with a captured channel and program, as a
 * coroutine body. invoke makes a fresh copy through create and runs it at once. The body has no
 * suspension point and always returns Unit.
 */
package app.home.flow;

import com.bririro.app.ui.screens.home.HomeViewModel;
import com.bririro.domain.model.Channel;
import com.bririro.domain.model.Program;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

public final class ChannelProgramSelector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeViewModel viewModel;
    public final Channel channel;
    public final Program program;

    public ChannelProgramSelector(HomeViewModel model, Channel channelValue, Program programValue, Continuation completion) {
        super(2, completion);
        this.viewModel = model;
        this.channel = channelValue;
        this.program = programValue;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // create ignores the scope argument, so each run gets its own instance carrying the same
        // three captured values.
        Channel channel = this.channel;
        Program program = this.program;
        return new ChannelProgramSelector(viewModel, channel, program, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ChannelProgramSelector selector = (ChannelProgramSelector) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        selector.invokeSuspend(unit);
        // The value of invokeSuspend is discarded and Unit is returned. An exception thrown by
        // selectProgram propagates to the caller.
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here, before selectProgram is reached.
        ResultKt.throwOnFailure(result);
        Channel channel = this.channel;
        Program program = this.program;
        this.viewModel.selectProgram(channel, program);
        return Unit.INSTANCE;
    }
}
