package app.ui.player;

import app.sports.ui.GameDetailSections;
import app.ui.settings.ProviderSetupDialogs;

/**
 * Shared content lambda for three call sites; classId selects the target and how the slots are read.
 */
public final class DeferredScreenCall implements k8.f_2 {
    /**
     * Set only by the constructors: 0 for the controls overlay, 1 for the provider setup dialog, 2
     * for the team header section. Any other value takes the header branch.
     */
    public final int classId;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final Object focusOrLabel;
    public final Object otherFocusOrLabel;
    public final boolean flag;

    /**
     * Variant 0 mapping: the first action goes to primary, the two analytics values to the label
     * slots, and the remaining actions to secondary and tertiary.
     */
    public DeferredScreenCall(k8.a_2 action, D0.B_2 analytics, D0.B_2 analytics2, k8.a_2 action2, k8.a_2 action3, boolean flag) {
        this.classId = 0;
        this.primary = action;
        this.focusOrLabel = analytics;
        this.otherFocusOrLabel = analytics2;
        this.secondary = action2;
        this.tertiary = action3;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.classId) {
            case 0:
                H.x_2 scope = (H.x_2) obj;
                k0.n_2 composer = (k0.n_2) obj2;
                int intValue = ((Integer) obj3).intValue();
                return PlayerControlsOverlayKt.playerControlsOverlay((k8.a_2) this.primary, (D0.B_2) this.focusOrLabel, (D0.B_2) this.otherFocusOrLabel, (k8.a_2) this.secondary, (k8.a_2) this.tertiary, this.flag, scope, composer, intValue);
            case 1:
                H.x_2 scope2 = (H.x_2) obj;
                k0.n_2 composer2 = (k0.n_2) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                // In variant 1, primary and tertiary hold states and secondary holds the
                // repository reference. The argument order here differs from the slot order.
                return ProviderSetupDialogs.providerSetupDialogContent(this.flag, (k0.g0_2) this.primary, (Z0.d1_2) this.secondary, (D0.B_2) this.focusOrLabel, (k0.g0_2) this.tertiary, (D0.B_2) this.otherFocusOrLabel, scope2, composer2, intValue2);
            default:
                H.x_2 scope3 = (H.x_2) obj;
                k0.n_2 composer3 = (k0.n_2) obj2;
                int intValue3 = ((Integer) obj3).intValue();
                // In variant 2, all five slots hold strings, so only the String constructor may
                // produce classId 2.
                return GameDetailSections.headerTeamSection((String) this.primary, (String) this.secondary, (String) this.tertiary, (String) this.focusOrLabel, (String) this.otherFocusOrLabel, this.flag, scope3, composer3, intValue3);
        }
    }

    public DeferredScreenCall(String str, String str2, String str3, String str4, String str5, boolean flag) {
        this.classId = 2;
        this.primary = str;
        this.secondary = str2;
        this.tertiary = str3;
        this.focusOrLabel = str4;
        this.otherFocusOrLabel = str5;
        this.flag = flag;
    }

    /**
     * Parameter order differs from the slot order, so invoke's variant 1 branch restores the
     * target's order.
     */
    public DeferredScreenCall(boolean flag, k0.g0_2 mutableState, Z0.d1_2 providerRepositoryRef, D0.B_2 analytics, k0.g0_2 mutableState2, D0.B_2 analytics2) {
        this.classId = 1;
        this.flag = flag;
        this.primary = mutableState;
        this.secondary = providerRepositoryRef;
        this.focusOrLabel = analytics;
        this.tertiary = mutableState2;
        this.otherFocusOrLabel = analytics2;
    }
}
