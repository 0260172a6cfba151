package app.ui.compose;

import app.browse.filter.ChannelComponents;

import k0.n_2;

/**
 * kind 0 builds the VOD buttons and any other kind builds the channel buttons; count is forwarded
 * as the changed int to both.
 */
public final class DelegateLambda2
        implements k8.e_2 {
    public final int kind;
    public final int count;
    public final k8.a_2 onFirst;
    public final k8.a_2 onSecond;

    public DelegateLambda2(k8.a_2 function0,
                           k8.a_2 function02,
                           int value0,
                           int value1) {
        this.kind = value1;
        this.onFirst = function0;
        this.onSecond = function02;
        this.count = value0;
    }

    @Override
    public final Object invoke(Object obj0, Object obj1) {
        switch (this.kind) {
            case 0: {
                n_2 composer = (n_2) obj0;
                ((Integer) obj1).intValue();
                k8.a_2 function0 = this.onFirst;
                k8.a_2 function02 = this.onSecond;
                // count is passed as-is without the force bit, so its value comes entirely from
                // whatever the creating caller captured.
                int i = this.count;
                VodScreenComponents.actionButtons(function0, function02, composer, i);
                break;
            }
            default: {
                n_2 composer = (n_2) obj0;
                ((Integer) obj1).intValue();
                k8.a_2 function0 = this.onFirst;
                k8.a_2 function02 = this.onSecond;
                int i = this.count;
                ChannelComponents.actionButtons(function0, function02, composer, i);
                break;
            }
        }
        return V7.F_2.a;
    }
}
