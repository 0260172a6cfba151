package app.ui.compose;

import app.browse.filter.ChannelComponents;
import app.ui.player.PlayerDialogs;
import app.ui.settings.ProviderSetupDialogs;

import k0.n_2;

/**
 * Five composable content lambdas that each capture just two callbacks; the branches differ only
 * in the scope type that obj0 is cast to.
 */
public final class NavigationLambda3
        implements k8.f_2 {
    public final int kind;
    public final k8.a_2 onFirst;
    public final k8.a_2 onSecond;

    public NavigationLambda3(k8.a_2 function0,
                             k8.a_2 function02,
                             int value) {
        this.kind = value;
        this.onFirst = function0;
        this.onSecond = function02;
    }

    @Override
    public final Object invoke(Object obj0, Object obj1, Object obj2) {
        switch (this.kind) {
            case 0: {
                H.x_2 composeBoundScope = (H.x_2) obj0;
                n_2 composer = (n_2) obj1;
                int i = ((Integer) obj2).intValue();
                return VodScreenComponents.actionButtonsColumn(this.onFirst, this.onSecond, composeBoundScope, composer, i);
            }
            case 1: {
                // obj0 is a box scope here, not the column scope used in case 0, so the wrong kind
                // will fail the cast.
                H.B_2 b_2 = (H.B_2) obj0;
                n_2 composer = (n_2) obj1;
                int i = ((Integer) obj2).intValue();
                return ChannelComponents.actionButtonsBox(this.onFirst, this.onSecond, b_2, composer, i);
            }
            case 2: {
                J.f_2 lazyItemScope = (J.f_2) obj0;
                n_2 composer = (n_2) obj1;
                int i = ((Integer) obj2).intValue();
                return PlayerDialogs.buttonsItem(this.onFirst, this.onSecond, lazyItemScope, composer, i);
            }
            case 3: {
                J.f_2 lazyItemScope = (J.f_2) obj0;
                n_2 composer = (n_2) obj1;
                int i = ((Integer) obj2).intValue();
                return PlayerDialogs.footerItem(this.onFirst, this.onSecond, lazyItemScope, composer, i);
            }
            // The default branch serves kind 4 and any unlisted kind, casting obj0 to a row-event
            // scope.
            default: {
                H.K0_2 composeEventScope = (H.K0_2) obj0;
                n_2 composer = (n_2) obj1;
                int i = ((Integer) obj2).intValue();
                return ProviderSetupDialogs.dialogButtonsRow(this.onFirst, this.onSecond, composeEventScope, composer, i);
            }
        }
    }
}
