/*
 * When invoked with a Composer, calls PlayerControlsOverlayKt.playerControlsButton with the
 * captured title, subtitle, click action, alpha and modifier, then returns Unit. The second invoke
 * argument is not read.
 */
package app.ui.player;

public final class PlayerControlsCallback implements kotlin.jvm.functions.Function2 {
    public final float $alpha;
    public final int $heightPx;
    public final kotlin.jvm.functions.Function0 $onClick;
    public final String $subtitle;
    public final androidx.compose.ui.Modifier $this_playerControlsButton;
    public final String $title;
    /**
     * $widthPx is passed in the changed-mask position, ORed with 1 before updateChangedFlags, so a
     * stored 6 becomes 7 before the update. $heightPx goes in the next position unchanged.
     */
    public final int $widthPx;

    public PlayerControlsCallback(String title, String subtitle, kotlin.jvm.functions.Function0 onClick, float alpha, androidx.compose.ui.Modifier modifier, int widthPx, int heightPx) {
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
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // The changed mask (force bit set) and the defaults follow the composer. Keep the order aligned with
        // playerControlsButton's parameters.
        PlayerControlsOverlayKt.playerControlsButton(this.$title, this.$subtitle, this.$onClick, this.$alpha, this.$this_playerControlsButton, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$widthPx | 1), this.$heightPx);
        return kotlin.Unit.INSTANCE;
    }
}
