package app.ui.player;

import java.util.List;

/**
 * Wraps the list dialog (kind 0) or list panel (any other kind) with the same arguments.
 */
public final class ListActionContent implements k8.e_2 {
    public final int kind;
    public final String title;
    public final List items;
    public final k8.a_2 onItemClick;
    public final D0.B_2 onDismiss;
    public final D0.B_2 onConfirm;
    public final int index;

    public ListActionContent(String title, List items, k8.a_2 onItemClick, D0.B_2 onDismiss, D0.B_2 onConfirm, int index, int kind) {
        this.kind = kind;
        this.title = title;
        this.items = items;
        this.onItemClick = onItemClick;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        // index is passed to the composable in the position of the changed mask.
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        k0.n_2 composer = (k0.n_2)obj;
        ((Integer)obj2).intValue();
        switch (this.kind) {
            case 0:
                TextComposables.OptionListDialog(this.title, this.items, this.onItemClick, this.onDismiss, this.onConfirm, composer, this.index);
                return V7.F_2.a;
            default:
                TextComposables.OptionListPanel(this.title, this.items, this.onItemClick, this.onDismiss, this.onConfirm, composer, this.index);
                return V7.F_2.a;
        }
    }
}
