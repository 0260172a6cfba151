package app.ui.compose;

import java.util.List;

import androidx.compose.runtime.Composer;

import app.browse.filter.ChannelComponents;

/** kotlin.jvm.functions.Function3 over a list and a callback. */
public final class ListContentLambda implements kotlin.jvm.functions.Function3 {
    public final int kind;
    public final List items;
    public final kotlin.jvm.functions.Function0 onItemClick;

    public ListContentLambda(List items, kotlin.jvm.functions.Function0 onItemClick, int kind) {
        this.kind = kind;
        this.items = items;
        this.onItemClick = onItemClick;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // kind 0 renders the home list in an androidx.compose.foundation.layout.BoxWithConstraintsScope scope. Any other kind renders the channel list
        // in an androidx.compose.foundation.layout.BoxScope scope with the same items and callback.
        return switch (kind) {
            case 0 -> HomeStateMapper.renderHomeList(items, onItemClick, (androidx.compose.foundation.layout.BoxWithConstraintsScope) p1, (Composer) p2, (Integer) p3);
            default -> ChannelComponents.renderChannelList(items, onItemClick, (androidx.compose.foundation.layout.BoxScope) p1, (Composer) p2, (Integer) p3);
        };
    }
}
