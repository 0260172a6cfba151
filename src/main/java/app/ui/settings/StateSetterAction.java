package app.ui.settings;

/**
 * Writes the callback argument straight into one mutable state. Kinds 0 to 26 cast it to Boolean,
 * 27 and 28 to Long, and any other kind to String.
 */
public final class StateSetterAction implements k8.c_2 {
    public final int kind;
    public final k0.g0_2 state;

    public StateSetterAction(k0.g0_2 mutableState, int kind) {
        this.kind = kind;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast must match the type the state holds. A kind paired with a state of another type
        // throws ClassCastException here, and the state is left unchanged.
        switch (this.kind) {
            case 0:
                this.state.setValue((Boolean) obj);
                return V7.F_2.a;
            case 1:
                this.state.setValue((Boolean) obj);
                return V7.F_2.a;
            case 2:
                this.state.setValue((Boolean) obj);
                return V7.F_2.a;
            case 3:
                this.state.setValue((Boolean) obj);
                return V7.F_2.a;
            case 4:
                this.state.setValue((Boolean) obj);
                return V7.F_2.a;
            case 5:
                this.state.setValue((Boolean) obj);
                return V7.F_2.a;
            case 6:
                this.state.setValue((Boolean) obj);
                return V7.F_2.a;
            case 7:
                this.state.setValue((Boolean) obj);
                return V7.F_2.a;
            case 8:
                this.state.setValue((Boolean) obj);
                return V7.F_2.a;
            case 9:
                this.state.setValue((Boolean) obj);
                return V7.F_2.a;
            case 10:
                this.state.setValue((Boolean) obj);
                return V7.F_2.a;
            case 11:
                this.state.setValue((Boolean) obj);
                return V7.F_2.a;
            case 12:
                this.state.setValue((Boolean) obj);
                return V7.F_2.a;
            case 13:
                this.state.setValue((Boolean) obj);
                return V7.F_2.a;
            case 14:
                this.state.setValue((Boolean) obj);
                return V7.F_2.a;
            case 15:
                this.state.setValue((Boolean) obj);
                return V7.F_2.a;
            case 16:
                this.state.setValue((Boolean) obj);
                return V7.F_2.a;
            case 17:
                this.state.setValue((Boolean) obj);
                return V7.F_2.a;
            case 18:
                this.state.setValue((Boolean) obj);
                return V7.F_2.a;
            case 19:
                this.state.setValue((Boolean) obj);
                return V7.F_2.a;
            case 20:
                this.state.setValue((Boolean) obj);
                return V7.F_2.a;
            case 21:
                this.state.setValue((Boolean) obj);
                return V7.F_2.a;
            case 22:
                this.state.setValue((Boolean) obj);
                return V7.F_2.a;
            case 23:
                this.state.setValue((Boolean) obj);
                return V7.F_2.a;
            case 24:
                this.state.setValue((Boolean) obj);
                return V7.F_2.a;
            case 25:
                this.state.setValue((Boolean) obj);
                return V7.F_2.a;
            case 26:
                this.state.setValue((Boolean) obj);
                return V7.F_2.a;
            case 27:
                this.state.setValue((Long) obj);
                return V7.F_2.a;
            case 28:
                this.state.setValue((Long) obj);
                return V7.F_2.a;
            default:
                this.state.setValue((String) obj);
                return V7.F_2.a;
        }
    }
}
