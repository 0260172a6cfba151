package app.ui.player;

import H.x_2;

import app.search.SearchScreenKt;

/**
 * Wraps one content lambda; kind 0 hands it a box scope, any other kind passes the scope on
 * untyped to the search screen wrapper.
 */
public final class ChannelActionInvoker implements k8.f_2 {
    public final int kind;
    public final k8.f_2 content;

    public ChannelActionInvoker(k8.f_2 content, int kind) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        switch (kind) {
            case 0:
                {
                    x_2 boxScope = (x_2) scope;
                    k0.n_2 itemComposer = (k0.n_2) composer;
                    int changedFlags = (Integer) changed;
                    return PlayerOverlays.wrappedContent(this.content, boxScope, itemComposer, changedFlags);
                }
            default:
                {
                    k0.n_2 itemComposer = (k0.n_2) composer;
                    int changedFlags = (Integer) changed;
                    return SearchScreenKt.wrappedContent(this.content, scope, itemComposer, changedFlags);
                }
        }
    }
}
