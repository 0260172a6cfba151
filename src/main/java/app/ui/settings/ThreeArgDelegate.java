package app.ui.settings;

import k8.a_2;

/**
 * Shares one set of captured action, callback and state across three content functions, chosen by
 * index; any index other than 0 or 1 runs the guide flow variant.
 */
public final class ThreeArgDelegate implements k8.f_2 {
    public final int index;
    public final a_2 action;
    public final k8.c_2 callback;
    public final k0.g0_2 state;

    public ThreeArgDelegate(a_2 function0, k8.c_2 function1, k0.g0_2 mutableState, int i) {
        this.index = i;
        this.action = function0;
        this.callback = function1;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.index;
        k8.c_2 function1 = this.callback;
        a_2 function0 = this.action;
        k0.g0_2 mutableState = this.state;
        // The first argument is cast as a scope, the second as the composer and the third unboxed
        // as an int, so callers must pass them in this order.
        H.K0_2 scope = (H.K0_2) obj;
        k0.n_2 composer = (k0.n_2) obj2;
        int intValue = (Integer) obj3;
        switch (i) {
            case 0:
                return GuideComposables.primaryActionContent(function0, function1, mutableState, scope, composer, intValue);
            case 1:
                return GuideComposables.secondaryActionContent(function0, function1, mutableState, scope, composer, intValue);
            default:
                return GuideFlowComposables.actionContent(function0, function1, mutableState, scope, composer, intValue);
        }
    }
}
