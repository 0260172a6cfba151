package app.ui.compose;

import app.ui.theme.AppSpacing;

import k0.n_2;

/** k8.f_2 adapter where the constructor takes two k8.f_2 lambdas. */
public final class CategoryLambdaPair implements k8.f_2 {
    public final int kind;
    public final AppSpacing config;
    public final k8.f_2 firstContent;
    public final k8.f_2 secondContent;

    public CategoryLambdaPair(AppSpacing config, k8.f_2 firstContent, k8.f_2 secondContent, int kind) {
        this.kind = kind;
        this.config = config;
        this.firstContent = firstContent;
        this.secondContent = secondContent;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // kind 0 builds panel content in an H.G_2 scope. Any other kind builds the overlay in an
        // H.B_2 scope, with the same config and both content lambdas.
        switch (kind) {
            case 0:
                return PlaybackMode.panelContent(config, firstContent, secondContent, (H.G_2) p1, (n_2) p2, (Integer) p3);
            default:
                return PlaybackMode.panelOverlay(config, firstContent, secondContent, (H.B_2) p1, (n_2) p2, (Integer) p3);
        }
    }
}
