/*
 * A suspend lambda that calls onPlay with state.currentKey only when the state's mode is CLASSIC,
 * no item is active and selection mode is off. invoke creates a fresh copy bound to the given
 * continuation and runs its body at once; the body never suspends.
 */
package app.ui.movies;

import com.bririro.domain.model.ChannelFilterOptions;

public final class PlayerStartSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MovieCardConfig state;
    public final kotlin.jvm.functions.Function1 onPlay;

    public PlayerStartSuspend(MovieCardConfig state, kotlin.jvm.functions.Function1 onPlay, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.state = state;
        this.onPlay = onPlay;
    }

    @Override
    public kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        // The value argument is ignored; only state and onPlay are copied, so each run starts from
        // a new instance.
        return new PlayerStartSuspend(state, onPlay, completion);
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        kotlinx.coroutines.CoroutineScope instance = (kotlinx.coroutines.CoroutineScope)p0;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation)p1;

        PlayerStartSuspend started = (PlayerStartSuspend)(this.create(instance, continuation));

        // The body's return value is dropped; invoke always returns Unit.
        started.invokeSuspend(kotlin.Unit.INSTANCE);

        return kotlin.Unit.INSTANCE;
    }

    @Override
    public Object invokeSuspend(Object p0) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;

        // throwOnFailure rethrows when the resumed value carries a failure, before any state is
        // read.
        kotlin.ResultKt.throwOnFailure(p0);

        if ((state.mode == ChannelFilterOptions.CLASSIC)
            && (state.activeItem == null) && (!state.selectionMode))
        {
            onPlay.invoke(state.currentKey);
        }

        return kotlin.Unit.INSTANCE;
    }
}
