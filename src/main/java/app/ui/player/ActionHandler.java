package app.ui.player;

/**
 * Click handler with four behaviours chosen by kind; kind 3 has its own constructor with a
 * two-argument callback.
 */
public final class ActionHandler implements k8.a_2 {
    public final int kind;
    public final boolean flag;
    public final V7.f_2 callback;
    public final Object action;
    public final k0.g0_2 state;

    public ActionHandler(boolean flag, k8.a_2 callback, k8.a_2 action, k0.g0_2 state, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.callback = callback;
        this.action = action;
        this.state = state;
    }

    public ActionHandler(boolean flag, k8.e_2 callback, k0.g0_2 state, k0.g0_2 action) {
        this.kind = 3;
        this.flag = flag;
        this.callback = callback;
        this.state = state;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        k8.a_2 function0;
        switch (this.kind) {
            case 0:
                TextComposables.handleDialogAction((k8.a_2)this.action, this.state, this.flag, (k8.a_2)this.callback);
                return V7.F_2.a;
            case 1:
                TextComposables.handleDialogAction((k8.a_2)this.action, this.state, this.flag, (k8.a_2)this.callback);
                return V7.F_2.a;
            case 2:
                // Kind 2 clears the state before running the chosen callback.
                this.state.setValue(null);
                if (this.flag) {
                    function0 = (k8.a_2)this.callback;
                } else {
                    function0 = (k8.a_2)this.action;
                }
                function0.invoke();
                return V7.F_2.a;
            // Kind 3, and any unknown kind, ends up below.
            default:
                break;
        }
        // Kind 3 passes the text value from each of the two states to the callback, and only when
        // flag is false.
        if (!this.flag) {
            ((k8.e_2)this.callback).invoke(((o1.y_2)this.state.getValue()).a.o, ((o1.y_2)((k0.g0_2)this.action).getValue()).a.o);
        }
        return V7.F_2.a;
    }
}
