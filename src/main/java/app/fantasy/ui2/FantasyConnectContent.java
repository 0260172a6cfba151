package app.fantasy.ui2;

import com.bririro.app.fantasy.yahoo.YahooFantasyUiState;

/**
 * Restart lambda for the connect screen. Both variants make the same call, so the variant only
 * tells the creating sites apart.
 */
public final class FantasyConnectContent implements k8.e_2 {
    public final int variant;
    public final YahooFantasyUiState state;
    public final k8.a_2 onConnect;
    public final k8.a_2 onDisconnect;
    public final k8.a_2 onRefresh;
    public final k8.a_2 onBack;
    public final y0.r_2 modifier;
    public final boolean compact;
    public final int changed;
    public final int defaults;

    public FantasyConnectContent(YahooFantasyUiState yahooFantasyUiState, k8.a_2 function0, k8.a_2 function02, k8.a_2 function03, k8.a_2 function04, y0.r_2 modifier, boolean z, int i, int i2, int i3) {
        this.variant = i3;
        this.state = yahooFantasyUiState;
        this.onConnect = function0;
        this.onDisconnect = function02;
        this.onRefresh = function03;
        this.onBack = function04;
        this.modifier = modifier;
        this.compact = z;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                k0.n_2 composer = (k0.n_2) obj;
                ((Integer) obj2).intValue();
                // Every callback and the compact flag are forwarded in the order the screen's
                // parameters expect. Bit 1 forces the screen to recompose.
                FantasyConnectUiKt.FantasyConnectScreen(this.state, this.onConnect, this.onDisconnect, this.onRefresh, this.onBack, this.modifier, this.compact, composer, k0.t_2.o(this.changed | 1), this.defaults);
                return V7.F_2.a;
            default:
                k0.n_2 composer2 = (k0.n_2) obj;
                ((Integer) obj2).intValue();
                FantasyConnectUiKt.FantasyConnectScreen(this.state, this.onConnect, this.onDisconnect, this.onRefresh, this.onBack, this.modifier, this.compact, composer2, k0.t_2.o(this.changed | 1), this.defaults);
                return V7.F_2.a;
        }
    }
}
