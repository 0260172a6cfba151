package app.ui.player;

/**
 * Holds the arguments for one of four option item renderers and forwards them when invoked; kind
 * selects which renderer is called, and any value other than 0, 1 or 2 falls through to the action
 * item.
 */
public final class ChannelOverlayInvoker implements k8.f_2 {
    public final int kind;
    public final boolean enabled;
    public final k8.a_2 onClick;
    public final k8.a_2 onLongClick;
    public final k0.g0_2 focusState;

    public ChannelOverlayInvoker(boolean enabled, k8.a_2 onClick, k8.a_2 onLongClick, k0.g0_2 focusState, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.focusState = focusState;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        // Every branch casts the same three arguments the same way, so callers must pass an item
        // scope, a composer and a boxed Integer for each kind.
        switch (kind) {
            case 0:
                {
                    J.f_2 itemScope = (J.f_2) scope;
                    k0.n_2 itemComposer = (k0.n_2) composer;
                    int changedFlags = (Integer) changed;
                    k8.a_2 onLongClick = this.onLongClick;
                    k0.g0_2 focusState = this.focusState;
                    return PlayerOverlays.toggleOptionItem(this.enabled, onClick, onLongClick, focusState, itemScope, itemComposer, changedFlags);
                }
            case 1:
                {
                    J.f_2 itemScope = (J.f_2) scope;
                    k0.n_2 itemComposer = (k0.n_2) composer;
                    int changedFlags = (Integer) changed;
                    k8.a_2 onLongClick = this.onLongClick;
                    k0.g0_2 focusState = this.focusState;
                    return PlayerOverlays.switchOptionItem(this.enabled, onClick, onLongClick, focusState, itemScope, itemComposer, changedFlags);
                }
            case 2:
                {
                    J.f_2 itemScope = (J.f_2) scope;
                    k0.n_2 itemComposer = (k0.n_2) composer;
                    int changedFlags = (Integer) changed;
                    k8.a_2 onLongClick = this.onLongClick;
                    k0.g0_2 focusState = this.focusState;
                    return PlayerOverlays.checkOptionItem(this.enabled, onClick, onLongClick, focusState, itemScope, itemComposer, changedFlags);
                }
            // Kind 3 and every out-of-range kind land here, so an unexpected kind still renders an
            // action item instead of failing.
            default:
                {
                    J.f_2 itemScope = (J.f_2) scope;
                    k0.n_2 itemComposer = (k0.n_2) composer;
                    int changedFlags = (Integer) changed;
                    k8.a_2 onLongClick = this.onLongClick;
                    k0.g0_2 focusState = this.focusState;
                    return PlayerOverlays.actionOptionItem(this.enabled, onClick, onLongClick, focusState, itemScope, itemComposer, changedFlags);
                }
        }
    }
}
