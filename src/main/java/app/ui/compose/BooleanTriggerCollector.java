package app.ui.compose;

import Z7.c_2;

/** Flow collector that fires the trigger whenever the boolean flow emits. */
public final class BooleanTriggerCollector implements y8.i_2 {
    public final int kind;
    public final k8.a_2 action;

    public BooleanTriggerCollector(int kind, k8.a_2 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object a(Object p1, c_2 p2) {
        // The emitted value is only unboxed and never tested. Both true and false fire the action,
        // and every kind behaves the same.
        switch (kind) {
            case 0:
            default:
                ((Boolean) p1).booleanValue();
                action.invoke();
                return V7.F_2.a;
            case 1:
                ((Boolean) p1).booleanValue();
                action.invoke();  // flow emission fires action
                return V7.F_2.a;
        }
    }
}
