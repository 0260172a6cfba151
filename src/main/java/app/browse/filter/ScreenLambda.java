package app.browse.filter;

import H.K0_2;

import app.ui.settings.ProviderSetupDialogs;
import app.ui.settings.SettingsScreenDialogsKt;
import app.ui.settings.SettingsUiState;

import com.bririro.app.ui.screens.dvr.DvrViewModel;
import com.bririro.app.ui.screens.settings.SettingsViewModel;
import com.bririro.domain.model.RecordingItem;

import java.util.List;

import k0.Composer;
import k0.p1_2;

/**
 * Composable body with three arguments whose kind selects one of four screen sections; each kind
 * reads the six stored slots as different types, so a constructor call must fill them in the order
 * its kind's branch casts them.
 */
public final class ScreenLambda implements k8.Function3 {

    public final int kind;

    public final Object first;

    public final Object second;

    public final V7.f_2 function;

    public final Object fourth;

    public final Object fifth;

    public final Object sixth;

    public ScreenLambda(Object first, Object second, k8.Function1 function, Object fourth, Object fifth, Object sixth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.function = function;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    /**
     * Kind 0 only: the selection goes into sixth and the last action into fifth, which is the
     * reverse of their argument order; the case 0 branch reads them back the same way.
     */
    public ScreenLambda(k8.Function0 first, k8.Function0 second, k8.Function0 third, k8.Function0 fourth, EpisodeSelection selection, k8.Function0 fifth) {
        this.kind = 0;
        this.first = first;
        this.second = second;
        this.function = third;
        this.fourth = fourth;
        this.sixth = selection;
        this.fifth = fifth;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // The third argument is the Compose changed-flags integer and is passed through unchanged
        // to every branch.
        int changed = ((Integer) p3).intValue();
        switch (this.kind) {
            case 0: {
                K0_2 scope = (K0_2) p1;
                Composer composer = (Composer) p2;
                EpisodeSelection selection = (EpisodeSelection) this.sixth;
                k8.Function0 action = (k8.Function0) this.fifth;
                return DetailComponents.actionRow((k8.Function0) this.first, (k8.Function0) this.second, (k8.Function0) this.function, (k8.Function0) this.fourth, selection, action, scope, composer, changed);
            }
            case 1: {
                H.G_2 scope = (H.G_2) p1;
                Composer composer = (Composer) p2;
                p1_2 state = (p1_2) this.second;
                k8.Function1 onEvent = (k8.Function1) this.function;
                DvrViewModel dvrViewModel = (DvrViewModel) this.fourth;
                D0.B_2 primary = (D0.B_2) this.fifth;
                D0.B_2 secondary = (D0.B_2) this.sixth;
                return O6.DvrScreenKt.dvrScreenContent((k8.Function0) this.first, state, onEvent, dvrViewModel, primary, secondary, scope, composer, changed);
            }
            case 2: {
                H.x_2 scope = (H.x_2) p1;
                Composer composer = (Composer) p2;
                k0.g0_2 primary = (k0.g0_2) this.fifth;
                k0.g0_2 secondary = (k0.g0_2) this.sixth;
                return ProviderSetupDialogs.recordingsContent((List) this.first, (RecordingItem) this.second, (k8.Function1) this.function, (List) this.fourth, primary, secondary, scope, composer, changed);
            }
            // Any kind other than 0, 1 or 2 lands here, so an unknown kind renders the settings
            // menu rather than failing.
            default: {
                H.G_2 scope = (H.G_2) p1;
                Composer composer = (Composer) p2;
                return SettingsScreenDialogsKt.showMenuOptions((SettingsUiState) this.first, (SettingsViewModel) this.second, (k8.Function1) this.function, (k8.Function1) this.fourth, (k8.Function1) this.fifth, (k8.Function1) this.sixth, scope, composer, changed);
            }
        }
    }
}
