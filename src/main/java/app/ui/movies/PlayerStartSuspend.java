package app.ui.movies;

import options.ChannelFilterOptions;

/**
 * One-shot effect that starts playback of the current key when the screen is in classic mode with
 * nothing active and no selection in progress.
 */
public final class PlayerStartSuspend extends b8.i_2 implements k8.e_2 {
    public final MovieCardConfig state;
    public final k8.c_2 onPlay;

    public PlayerStartSuspend(MovieCardConfig state, k8.c_2 onPlay, Z7.c_2 completion) {
        super(2, completion);
        this.state = state;
        this.onPlay = onPlay;
    }

    @Override
    public Z7.c_2 create(Object value, Z7.c_2 completion) {
        return new PlayerStartSuspend(state, onPlay, completion);
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        v8.x_2 instance = (v8.x_2)p0;
        Z7.c_2 continuation = (Z7.c_2)p1;

        // The coroutine runs on a fresh instance from create, and its result is discarded; the
        // method always returns unit.
        PlayerStartSuspend started = (PlayerStartSuspend)(this.create(instance, continuation));

        started.invokeSuspend(V7.F_2.a);

        return V7.F_2.a;
    }

    @Override
    public Object invokeSuspend(Object p0) {
        a8.a_2 coroutineSingletons = a8.a_2.COROUTINE_SUSPENDED;

        l4.u_2.X(p0);

        // All three conditions are required. Selection mode or an active item suppresses
        // auto-play, so toggling selection never starts playback.
        if ((state.mode == ChannelFilterOptions.CLASSIC)
            && (state.activeItem == null) && (!state.selectionMode))
        {
            onPlay.invoke(state.currentKey);
        }

        return V7.F_2.a;
    }
}
