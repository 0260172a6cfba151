package app.pin;

import com.bririro.domain.model.Category;

/**
 * Re-invokes CategoryOptionsDialog with its captured arguments; with more than ten parameters the
 * changed mask is split into two ints.
 */
public final class CategoryOptionsDialogLambda implements k8.e_2 {
    public final Category category;
    public final k8.a_2 onEdit;
    public final k8.a_2 onDelete;
    public final boolean enabled;
    public final k8.a_2 onHideCategory;
    public final k8.a_2 onShowCategory;
    public final k8.a_2 onMoveUp;
    public final k8.a_2 onMoveDown;
    public final k8.a_2 onRename;
    public final k8.a_2 onReset;
    public final k8.a_2 onPinToggle;
    public final k8.a_2 onExtra;
    public final int changedBits;
    public final int changedBits2;
    public final int flags;

    public CategoryOptionsDialogLambda(Category category, k8.a_2 onEdit, k8.a_2 onDelete, boolean enabled, k8.a_2 onHideCategory, k8.a_2 onShowCategory, k8.a_2 onMoveUp, k8.a_2 onMoveDown, k8.a_2 onRename, k8.a_2 onReset, k8.a_2 onPinToggle, k8.a_2 onExtraAction, int changedBits, int changedBits2, int flags) {
        this.category = category;
        this.onEdit = onEdit;
        this.onDelete = onDelete;
        this.enabled = enabled;
        this.onHideCategory = onHideCategory;
        this.onShowCategory = onShowCategory;
        this.onMoveUp = onMoveUp;
        this.onMoveDown = onMoveDown;
        this.onRename = onRename;
        this.onReset = onReset;
        this.onPinToggle = onPinToggle;
        onExtra = onExtraAction;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object value1, Object value2) {
        k0.n_2 composer = (k0.n_2) value1;
        ((Integer) value2).intValue();
        // Only the first mask gets the force bit 1 ORed in; the second is passed through k0.t_2.o
        // as it stands, and flags carries default-argument bits unchanged.
        int changed = k0.t_2.o(changedBits | 1);
        int changed2 = k0.t_2.o(changedBits2);
        app.pin.ActionAdapter.CategoryOptionsDialog(category, this.onEdit, onDelete, enabled, onHideCategory, onShowCategory, onMoveUp, onMoveDown, onRename, onReset, onPinToggle, onExtra, composer, changed, changed2, flags);
        return V7.F_2.a;
    }
}
