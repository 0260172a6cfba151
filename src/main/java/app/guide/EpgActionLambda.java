/*
 * Adapts one of three composable calls to a two-argument function of a composer and flags, and
 * mode picks the target. Mode 0 shows program details in the guide, mode 1 shows an EPG sync mode
 * option in provider setup, and any other mode shows a toggle row in VPN settings. The stored
 * objects are cast back to the types each target expects, so the constructor used must match the
 * mode.
 */
package app.guide;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import app.ui.settings.VpnSettingsKt;

import app.ui.provider.ProviderSetupComponents;
import app.ui.provider.SourceType;

import com.bririro.domain.model.Channel;
import com.bririro.domain.model.Program;
import com.bririro.domain.model.ProviderEpgSyncMode;

public final class EpgActionLambda implements Function2 {
    public final int mode;
    public final Object first;
    public final Object second;
    public final boolean enabled;
    public final Object third;
    /**
     * Changed flags from the caller. Every branch sets their low bit and passes them through
     * updateChangedFlags before forwarding.
     */
    public final int changed;

    /**
     * Constructor for the modes whose third value is a click action. With mode 1, first and second
     * are read as a sync mode and a source type. With any mode other than 0 or 1, they are read as
     * two strings.
     */
    public EpgActionLambda(Object first, Object second, boolean enabled, Function0 action, int changed, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.enabled = enabled;
        this.third = action;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    boolean enabled = this.enabled;
                    int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    EpgScreenKt.ProgramDetails((String) first, (Channel) second, (Program) this.third, enabled, composer, changed);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) obj;
                    Function0 action = (Function0) this.third;
                    int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    // Forwards the stored enabled flag and action unchanged, alongside the cast
                    // sync mode and source type.
                    ProviderSetupComponents.EpgSyncModeOption((ProviderEpgSyncMode) first, (SourceType) second, this.enabled, action, composer, changed);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    Function0 action = (Function0) this.third;
                    int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    VpnSettingsKt.ToggleRow((String) first, (String) second, this.enabled, action, composer, changed);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Mode 0 constructor. It stores the string, channel and program that ProgramDetails later
     * receives in that order.
     */
    public EpgActionLambda(String first, Channel second, Program third, boolean enabled, int changed) {
        this.mode = 0;
        this.first = first;
        this.second = second;
        this.third = third;
        this.enabled = enabled;
        this.changed = changed;
    }
}
