package app.home.flow;

import com.bririro.app.ui.screens.home.HomeViewModel;
import com.bririro.domain.model.Channel;
import com.bririro.domain.model.Program;

import continuations.SuspendLambda;
import core.Unit;
import coroutines.Continuation;
import functions.Function2;
import intrinsics.CoroutineSingletons;
import results.ResultKt;
import scopes.CoroutineScope;

/**
 * Forwards a channel and program pair to the view model's selectProgram.
 */
public final class ChannelProgramSelector extends SuspendLambda implements Function2 {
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
        // The pair is carried into the new instance because each run of the lambda needs its own
        // copy of the captured arguments.
        Channel channel = this.channel;
        Program program = this.program;
        return new ChannelProgramSelector(viewModel, channel, program, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ChannelProgramSelector selector = (ChannelProgramSelector) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.UNIT;
        selector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Channel channel = this.channel;
        Program program = this.program;
        // Both values are passed exactly as captured; null handling is left to selectProgram.
        this.viewModel.selectProgram(channel, program);
        return Unit.UNIT;
    }
}
