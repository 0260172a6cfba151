package app.ui.compose;

import java.util.List;

import k0.n_2;

import app.browse.filter.ChannelComponents;

/** k8.f_2 over a list and a callback. */
public final class ListContentLambda implements k8.f_2 {
    public final int kind;
    public final List items;
    public final k8.a_2 onItemClick;

    public ListContentLambda(List items, k8.a_2 onItemClick, int kind) {
        this.kind = kind;
        this.items = items;
        this.onItemClick = onItemClick;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // kind 0 renders the home list in an H.B_2 scope. Any other kind renders the channel list
        // in an H.x_2 scope with the same items and callback.
        return switch (kind) {
            case 0 -> HomeStateMapper.renderHomeList(items, onItemClick, (H.B_2) p1, (n_2) p2, (Integer) p3);
            default -> ChannelComponents.renderChannelList(items, onItemClick, (H.x_2) p1, (n_2) p2, (Integer) p3);
        };
    }
}
