package app.ui.compose;

import app.home.flow.HomeScreenKt;

import app.sports.ui.TeamDetailUi;

import k0.n_2;

/**
 * Shared by three composables that have the same signature (title, onClick, modifier); kind
 * chooses which one runs and anything other than 0 or 1 goes to teamButton.
 */
public final class LoadMoreLambda2
        implements k8.e_2 {
    public final int kind;
    public final int changedFlags;
    public final int flags;
    public final k8.a_2 onClick;
    public final String title;
    public final y0.r_2 modifier;

    public LoadMoreLambda2(
            String string,
            k8.a_2 function0,
            y0.r_2 modifier,
            int value0,
            int value1,
            int value2) {
        this.kind = value2;
        this.title = string;
        this.onClick = function0;
        this.modifier = modifier;
        this.flags = value0;
        this.changedFlags = value1;
    }

    @Override
    public final Object invoke(Object object0, Object object1) {
        switch (this.kind) {
            case 0: {
                n_2 composer = (n_2) object0;
                ((Integer) object1).intValue();
                // Only kind 0 sets the force bit on flags; kinds 1 and 2 forward the captured
                // flags unchanged.
                int n2 = k0.t_2.o(this.flags | 1);
                VodScreenComponents.LoadMoreCard(this.title, this.onClick, this.modifier, composer, n2, this.changedFlags);
            }
            return V7.F_2.a;
            case 1: {
                n_2 composer = (n_2) object0;
                ((Integer) object1).intValue();
                int n3 = this.flags;
                int n4 = this.changedFlags;
                HomeScreenKt.showExitDialogButton(this.title, this.onClick, this.modifier, composer, n3, n4);
            }
            return V7.F_2.a;
            default:
                break;
        }
        n_2 composer = (n_2) object0;
        ((Integer) object1).intValue();
        int n5 = this.flags;
        int n6 = this.changedFlags;
        TeamDetailUi.teamButton(this.title, this.onClick, this.modifier, composer, n5, n6);
        return V7.F_2.a;
    }
}
