package app.ui.settings;

import kotlin.jvm.functions.Function0;

/**
 * Supplies the initial value for a piece of state by index. Most slots start as false; 14, 15, 25,
 * 26 and 28 onward start as null, 27 starts as 0, and 16 starts with the TV, MOVIES and EPG
 * entries.
 */
public final class DefaultValueProvider implements Function0 {
    public final int index;

    public DefaultValueProvider(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                // Each call builds a new state holder, so callers that need a single shared value
                // must keep the result instead of calling again.
                return k0.a1.d(Boolean.FALSE);
            case 1:
                return k0.a1.d(Boolean.FALSE);
            case 2:
                return k0.a1.d(Boolean.FALSE);
            case 3:
                return k0.a1.d(Boolean.FALSE);
            case 4:
                return k0.a1.d(Boolean.FALSE);
            case 5:
                return k0.a1.d(Boolean.FALSE);
            case 6:
                return k0.a1.d(Boolean.FALSE);
            case 7:
                return k0.a1.d(Boolean.FALSE);
            case 8:
                return k0.a1.d(Boolean.FALSE);
            case 9:
                return k0.a1.d(Boolean.FALSE);
            case 10:
                return k0.a1.d(Boolean.FALSE);
            case 11:
                return k0.a1.d(Boolean.FALSE);
            case 12:
                return k0.a1.d(Boolean.FALSE);
            case 13:
                return k0.a1.d(Boolean.FALSE);
            case 14:
                return k0.a1.d(null);
            case 15:
                return k0.a1.d(null);
            case 16:
                // The entries are passed in the order TV, MOVIES, EPG to the collection helper.
                return k0.a1.d(W7.l.S0(new StateFlowWrapper[]{StateFlowWrapper.TV, StateFlowWrapper.MOVIES, StateFlowWrapper.EPG}));
            case 17:
                return k0.a1.d(Boolean.FALSE);
            case 18:
                return k0.a1.d(Boolean.FALSE);
            case 19:
                return k0.a1.d(Boolean.FALSE);
            case 20:
                return k0.a1.d(Boolean.FALSE);
            case 21:
                return k0.a1.d(Boolean.FALSE);
            case 22:
                return k0.a1.d(Boolean.FALSE);
            case 23:
                return k0.a1.d(Boolean.FALSE);
            case 24:
                return k0.a1.d(Boolean.FALSE);
            case 25:
                return k0.a1.d(null);
            case 26:
                return k0.a1.d(null);
            case 27:
                return k0.a1.d(0);
            case 28:
                return k0.a1.d(null);
            default:
                return k0.a1.d(null);
        }
    }
}
