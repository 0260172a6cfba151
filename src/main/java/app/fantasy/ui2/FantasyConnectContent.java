/*
 * Replays a FantasyConnectScreen call with a captured UI state, four callbacks, a modifier, a
 * compact flag and the original flags. Both switch branches make the identical call, so the
 * variant value does not change what is drawn. The integer passed to invoke is unboxed and
 * otherwise ignored.
 */
package app.fantasy.ui2;

import com.bririro.app.fantasy.yahoo.YahooFantasyUiState;

public final class FantasyConnectContent implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final YahooFantasyUiState state;
    /**
     * The four callbacks go out in the order connect, disconnect, refresh, back. All four are
     * Function0, so swapping two constructor arguments compiles but wires the wrong action.
     */
    public final kotlin.jvm.functions.Function0 onConnect;
    public final kotlin.jvm.functions.Function0 onDisconnect;
    public final kotlin.jvm.functions.Function0 onRefresh;
    public final kotlin.jvm.functions.Function0 onBack;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean compact;
    /**
     * Original change flags; each replay ORs in bit 1 and passes them through updateChangedFlags.
     */
    public final int changed;
    public final int defaults;

    /**
     * The last argument is the variant and the two before it are changed and defaults; every
     * variant value produces the same screen.
     */
    public FantasyConnectContent(YahooFantasyUiState yahooFantasyUiState, kotlin.jvm.functions.Function0 function0, kotlin.jvm.functions.Function0 function02, kotlin.jvm.functions.Function0 function03, kotlin.jvm.functions.Function0 function04, androidx.compose.ui.Modifier modifier, boolean z, int i, int i2, int i3) {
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
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                FantasyConnectUiKt.FantasyConnectScreen(this.state, this.onConnect, this.onDisconnect, this.onRefresh, this.onBack, this.modifier, this.compact, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return kotlin.Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                FantasyConnectUiKt.FantasyConnectScreen(this.state, this.onConnect, this.onDisconnect, this.onRefresh, this.onBack, this.modifier, this.compact, composer2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return kotlin.Unit.INSTANCE;
        }
    }
}
