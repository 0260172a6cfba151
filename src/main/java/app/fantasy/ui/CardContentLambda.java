package app.fantasy.ui;

import D0.B_2;
import app.pin.PinComposables;
import app.sports.redzone.RedZoneComposables;
import app.ui.settings.GuideFlowComposables;
import com.bririro.domain.model.ActiveLiveSourceOption;
import com.bririro.domain.model.Provider;

/**
 * One callable serving four card-content shapes, chosen by variant; item and state are cast per
 * case, so each constructor must pair them as its case expects.
 */
public final class CardContentLambda implements k8.f_2 {
    public final int variant;
    public final Object item;
    public final boolean flag;
    public final Object state;

    /**
     * Used for variant 0 and for any other value, which falls to the default case and reads item
     * as a String.
     */
    public CardContentLambda(boolean z, Object obj, k0.g0_2 mutableState, int i) {
        this.variant = i;
        this.flag = z;
        this.item = obj;
        this.state = mutableState;
    }

    public CardContentLambda(k8.a_2 action, B_2 focusManager, boolean z) {
        this.variant = 1;
        this.flag = z;
        this.state = focusManager;
        this.item = action;
    }

    public CardContentLambda(Provider provider, boolean z, k0.g0_2 mutableState) {
        this.variant = 2;
        this.flag = z;
        this.item = provider;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The third argument is always cast to Integer, so callers must pass a boxed int there.
        switch (this.variant) {
            case 0:
                boolean z = this.flag;
                return CategoryChangeAction.activeSourceContent(z, (ActiveLiveSourceOption) this.item, (k0.g0_2) this.state, (H.x_2) obj, (k0.n_2) obj2, ((Integer) obj3).intValue());
            case 1:
                return PinComposables.itemContent((k8.a_2) this.item, (B_2) this.state, this.flag, (J.f_2) obj, (k0.n_2) obj2, ((Integer) obj3).intValue());
            case 2:
                Provider provider = (Provider) this.item;
                return GuideFlowComposables.providerItemContent(provider, this.flag, (k0.g0_2) this.state, (H.x_2) obj, (k0.n_2) obj2, ((Integer) obj3).intValue());
            default:
                String str = (String) this.item;
                return RedZoneComposables.watchButtonContent(this.flag, str, (k0.g0_2) this.state, (H.x_2) obj, (k0.n_2) obj2, ((Integer) obj3).intValue());
        }
    }
}
