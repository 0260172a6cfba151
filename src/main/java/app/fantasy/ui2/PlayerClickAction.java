/*
 * Zero-argument callback that passes its bound player to onClick. The roster renderers create it
 * with variant 0 or 1 and remember one per row. All three branches make the same call.
 */
package app.fantasy.ui2;

import com.bririro.app.fantasy.yahoo.YahooRosterPlayer;

public final class PlayerClickAction implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final YahooRosterPlayer player;
    public final kotlin.jvm.functions.Function1 onClick;

    /**
     * Argument order is callback, then player, then variant.
     */
    public PlayerClickAction(kotlin.jvm.functions.Function1 function1, YahooRosterPlayer yahooRosterPlayer, int i) {
        this.variant = i;
        this.onClick = function1;
        this.player = yahooRosterPlayer;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.onClick.invoke(this.player);
                return kotlin.Unit.INSTANCE;
            case 1:
                this.onClick.invoke(this.player);
                return kotlin.Unit.INSTANCE;
            default:
                this.onClick.invoke(this.player);
                return kotlin.Unit.INSTANCE;
        }
    }
}
