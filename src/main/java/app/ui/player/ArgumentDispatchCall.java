package app.ui.player;

import app.ui.settings.GuideFlowComposables;
import app.ui.settings.VpnSettingsKt;

/**
 * classId 0 renders the text overlay, 1 the guide flow content, and any other value the provider
 * row.
 */
public final class ArgumentDispatchCall implements k8.f_2 {
    public final int classId;
    public final boolean flag;
    public final String text;
    public final String secondaryText;

    public ArgumentDispatchCall(int classId, String text, String secondaryText, boolean flag) {
        this.classId = classId;
        this.flag = flag;
        this.text = text;
        this.secondaryText = secondaryText;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.classId) {
            case 0:
                H.x_2 scope = (H.x_2) obj;
                k0.n_2 composer = (k0.n_2) obj2;
                int intValue = ((Integer) obj3).intValue();
                // All three targets take text, flag and secondaryText in the same order.
                return PlayerOverlays.textOverlay(this.text, this.flag, this.secondaryText, scope, composer, intValue);
            case 1:
                H.x_2 scope2 = (H.x_2) obj;
                k0.n_2 composer2 = (k0.n_2) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                return GuideFlowComposables.guideFlowContent(this.text, this.flag, this.secondaryText, scope2, composer2, intValue2);
            default:
                H.x_2 scope3 = (H.x_2) obj;
                k0.n_2 composer3 = (k0.n_2) obj2;
                int intValue3 = ((Integer) obj3).intValue();
                return VpnSettingsKt.providerRowContent(this.text, this.flag, this.secondaryText, scope3, composer3, intValue3);
        }
    }

    /**
     * Fixes classId to 1. Note that flag comes last here, just as in the four-argument
     * constructor.
     */
    public ArgumentDispatchCall(String text, String secondaryText, boolean flag) {
        this.classId = 1;
        this.text = text;
        this.flag = flag;
        this.secondaryText = secondaryText;
    }
}
