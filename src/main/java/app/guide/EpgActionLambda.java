package app.guide;

import V7.F_2;

import app.ui.settings.VpnSettingsKt;

import app.ui.provider.ProviderSetupComponents;
import app.ui.provider.SourceType;

import com.bririro.domain.model.Channel;
import com.bririro.domain.model.Program;
import com.bririro.domain.model.ProviderEpgSyncMode;

/**
 * Holds the arguments of one of three composables and calls the one chosen by mode when
 * recomposed; the fields are cast back to the types that mode needs.
 */
public final class EpgActionLambda implements k8.e_2 {
    public final int mode;
    public final Object first;
    public final Object second;
    public final boolean enabled;
    public final Object third;
    public final int changed;

    /**
     * Used for modes 1 and 2, where the third value is a click action.
     */
    public EpgActionLambda(Object first, Object second, boolean enabled, k8.a_2 action, int changed, int mode) {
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
                    k0.n_2 composer = (k0.n_2) obj;
                    boolean enabled = this.enabled;
                    int changed = this.changed;
                    EpgScreenKt.ProgramDetails((String) first, (Channel) second, (Program) this.third, enabled, composer, changed);
                    return F_2.a;
                }
            case 1:
                {
                    k0.n_2 composer = (k0.n_2) obj;
                    k8.a_2 action = (k8.a_2) this.third;
                    int changed = this.changed;
                    ProviderSetupComponents.EpgSyncModeOption((ProviderEpgSyncMode) first, (SourceType) second, this.enabled, action, composer, changed);
                    return F_2.a;
                }
            default:
                {
                    k0.n_2 composer = (k0.n_2) obj;
                    k8.a_2 action = (k8.a_2) this.third;
                    int changed = this.changed;
                    VpnSettingsKt.ToggleRow((String) first, (String) second, this.enabled, action, composer, changed);
                    return F_2.a;
                }
        }
    }

    /**
     * Mode 0 only: the third value is a Program, not an action.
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
