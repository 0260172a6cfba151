package app.ui.player;

import android.content.Context;

/**
 * Kind 0 builds icon content; every other kind builds a new PlatformSelectionBehaviorsImpl from the four arguments, in
 * this fixed order.
 */
public final class ChannelScreenFactory implements kotlin.jvm.functions.Function4 {
    public final int kind;

    public ChannelScreenFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third, Object fourth) {
        switch (kind) {
            case 0:
                return PlayerPanelContent.iconContent((androidx.compose.animation.AnimatedContentScope) first, (String) second, (androidx.compose.runtime.Composer) third, (Integer) fourth);
            default:
                {
                    // The argument order must match the constructor of PlatformSelectionBehaviorsImpl: context, Android
                    // context, then the two helpers.
                    kotlin.coroutines.CoroutineContext coroutineContext = (kotlin.coroutines.CoroutineContext) first;
                    Context context = (Context) second;
                    androidx.compose.foundation.text.selection.SelectedTextType repositories = (androidx.compose.foundation.text.selection.SelectedTextType) third;
                    androidx.compose.ui.text.intl.LocaleList imageLoader = (androidx.compose.ui.text.intl.LocaleList) fourth;
                    return new androidx.compose.foundation.text.selection.PlatformSelectionBehaviorsImpl(coroutineContext, context, repositories, imageLoader);
                }
        }
    }
}
