package app.ui.player;

import android.content.Context;

/**
 * Kind 0 builds icon content; every other kind builds a new d0.t_2 from the four arguments, in
 * this fixed order.
 */
public final class ChannelScreenFactory implements kotlin.jvm.functions.Function4 {
    public final int kind;

    public ChannelScreenFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object j(Object first, Object second, Object third, Object fourth) {
        switch (kind) {
            case 0:
                return PlayerPanelContent.iconContent((androidx.compose.animation.AnimatedContentScope) first, (String) second, (androidx.compose.runtime.Composer) third, (Integer) fourth);
            default:
                {
                    // The argument order must match the constructor of d0.t_2: context, Android
                    // context, then the two helpers.
                    kotlin.coroutines.CoroutineContext coroutineContext = (kotlin.coroutines.CoroutineContext) first;
                    Context context = (Context) second;
                    d0.v_2 repositories = (d0.v_2) third;
                    q1.b_2 imageLoader = (q1.b_2) fourth;
                    return new d0.t_2(coroutineContext, context, repositories, imageLoader);
                }
        }
    }
}
