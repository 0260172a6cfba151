package app.ui.player;

/**
 * Recomposition callback that calls playerControlsButton again with the captured values.
 */
public final class PlayerControlsCallback implements k8.e_2 {
    public final float $alpha;
    public final int $heightPx;
    public final k8.a_2 $onClick;
    public final String $subtitle;
    public final y0.r_2 $this_playerControlsButton;
    public final String $title;
    public final int $widthPx;

    public PlayerControlsCallback(String title, String subtitle, k8.a_2 onClick, float alpha, y0.r_2 modifier, int widthPx, int heightPx) {
        this.$title = title;
        this.$subtitle = subtitle;
        this.$onClick = onClick;
        this.$alpha = alpha;
        this.$this_playerControlsButton = modifier;
        this.$widthPx = widthPx;
        this.$heightPx = heightPx;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        k0.n_2 composer = (k0.n_2) obj;
        // Width and height follow the composer in this call. Keep the order aligned with
        // playerControlsButton's parameters.
        PlayerControlsOverlayKt.playerControlsButton(this.$title, this.$subtitle, this.$onClick, this.$alpha, this.$this_playerControlsButton, composer, this.$widthPx, this.$heightPx);
        return V7.F_2.a;
    }
}
