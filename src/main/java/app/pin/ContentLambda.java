package app.pin;

import H.x_2;

import Z0.d1_2;

/**
 * Kind 0 renders column content in an H.x_2 scope; every other kind renders the surface with a
 * modifier argument.
 */
public final class ContentLambda implements k8.f_2 {
    public final int kind;
    public final D0.B_2 modifier;
    public final k0.g0_2 expandedState;
    public final d1_2 contentState;
    public final k8.c_2 onClick;
    public final String label;
    public final k0.g0_2 selectedState;
    public final k8.a_2 onDismiss;

    public ContentLambda(D0.B_2 modifier, k0.g0_2 expandedState, d1_2 contentState, k8.c_2 onClick, String label, k0.g0_2 selectedState, k8.a_2 onDismiss, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.expandedState = expandedState;
        this.contentState = contentState;
        this.onClick = onClick;
        this.label = label;
        this.selectedState = selectedState;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object value1, Object value2, Object value3) {
        switch (kind) {
            case 0:
                {
                    x_2 scope = (x_2) value1;
                    k0.n_2 composer = (k0.n_2) value2;
                    int intValue = (Integer) value3;
                    k0.g0_2 selectedState = this.selectedState;
                    k8.a_2 onDismiss = this.onDismiss;
                    // Both branches pass the same captured values, so only the scope type and the
                    // target function differ.
                    return app.pin.RenameGroupDialogKt.renderColumnContent(this.modifier, expandedState, contentState, onClick, label, selectedState, onDismiss, scope, composer, intValue);
                }
            default:
                {
                    y0.r_2 contentModifier = (y0.r_2) value1;
                    k0.n_2 composer = (k0.n_2) value2;
                    int intValue = (Integer) value3;
                    k0.g0_2 selectedState = this.selectedState;
                    k8.a_2 onDismiss = this.onDismiss;
                    return app.pin.RenameGroupDialogKt.renderSurface(this.modifier, expandedState, contentState, onClick, label, selectedState, onDismiss, contentModifier, composer, intValue);
                }
        }
    }
}
