/*
 * Replays one call of ActionAdapter.CategoryOptionsDialog with a fresh composer. The constructor
 * captures the category, the enabled flag, ten no-argument callbacks and three integer masks, and
 * invoke passes them all back in the same order, rebuilding only the two change masks first.
 */
package app.pin;

import com.bririro.domain.model.Category;

public final class CategoryOptionsDialogLambda implements kotlin.jvm.functions.Function2 {
    public final Category category;
    public final kotlin.jvm.functions.Function0 onEdit;
    public final kotlin.jvm.functions.Function0 onDelete;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function0 onHideCategory;
    public final kotlin.jvm.functions.Function0 onShowCategory;
    public final kotlin.jvm.functions.Function0 onMoveUp;
    public final kotlin.jvm.functions.Function0 onMoveDown;
    public final kotlin.jvm.functions.Function0 onRename;
    public final kotlin.jvm.functions.Function0 onReset;
    public final kotlin.jvm.functions.Function0 onPinToggle;
    public final kotlin.jvm.functions.Function0 onExtra;
    /**
     * changedBits and changedBits2 are the two change masks of the captured call; the callee gets
     * them as separate arguments right after the composer.
     */
    public final int changedBits;
    public final int changedBits2;
    /**
     * flags is passed last and is never rebuilt, so the callee sees exactly what the creator
     * stored.
     */
    public final int flags;

    public CategoryOptionsDialogLambda(Category category, kotlin.jvm.functions.Function0 onEdit, kotlin.jvm.functions.Function0 onDelete, boolean enabled, kotlin.jvm.functions.Function0 onHideCategory, kotlin.jvm.functions.Function0 onShowCategory, kotlin.jvm.functions.Function0 onMoveUp, kotlin.jvm.functions.Function0 onMoveDown, kotlin.jvm.functions.Function0 onRename, kotlin.jvm.functions.Function0 onReset, kotlin.jvm.functions.Function0 onPinToggle, kotlin.jvm.functions.Function0 onExtraAction, int changedBits, int changedBits2, int flags) {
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
        // The constructor's onExtraAction argument is kept as onExtra, which is the twelfth
        // argument of the forwarded call, just before the composer.
        onExtra = onExtraAction;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object value1, Object value2) {
        // The first argument must be a Composer and the second an Integer. The Integer is only
        // unboxed, so a null throws NullPointerException; its value is otherwise ignored.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) value1;
        ((Integer) value2).intValue();
        // Only the first mask gets the force bit 1 ORed in; the second is passed through androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags
        // as it stands, and flags carries default-argument bits unchanged.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        int changed2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedBits2);
        app.pin.ActionAdapter.CategoryOptionsDialog(category, this.onEdit, onDelete, enabled, onHideCategory, onShowCategory, onMoveUp, onMoveDown, onRename, onReset, onPinToggle, onExtra, composer, changed, changed2, flags);
        return kotlin.Unit.INSTANCE;
    }
}
