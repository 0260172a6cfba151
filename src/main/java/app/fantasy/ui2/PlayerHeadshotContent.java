/*
 * Replays a PlayerHeadshot_DzVHIIc call for one player with the captured size, modifier and
 * highlighted flag. invoke takes only the composer from its arguments and unboxes and drops the
 * integer. It sends the stored flags with bit 1 OR-ed in, plus the default mask.
 */
package app.fantasy.ui2;

import com.bririro.app.fantasy.yahoo.YahooRosterPlayer;

public final class PlayerHeadshotContent implements kotlin.jvm.functions.Function2 {
    public final YahooRosterPlayer player;
    public final float size;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean highlighted;
    /**
     * Original flags; the replay always ORs in bit 1 before passing them on.
     */
    public final int changed;
    public final int defaults;

    public PlayerHeadshotContent(YahooRosterPlayer yahooRosterPlayer, float f, androidx.compose.ui.Modifier modifier, boolean z, int i, int i2) {
        this.player = yahooRosterPlayer;
        this.size = f;
        this.modifier = modifier;
        this.highlighted = z;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        FantasyUiHelpers.PlayerHeadshot_DzVHIIc(this.player, this.size, this.modifier, this.highlighted, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return kotlin.Unit.INSTANCE;
    }
}
