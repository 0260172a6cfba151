/*
 * Holds every argument of one category row so CacheEntry.CategoryItem can be called again with a
 * new Composer. Each call to invoke adds the low force bit to the saved changed flags, passes the
 * saved defaults unchanged, and returns Unit. It reads the integer argument but does not use it.
 */
package app.home.flow;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.focus.FocusRequester;

import com.bririro.domain.model.Category;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CategoryItemLambda implements Function2 {
    public final Category category;
    public final boolean isActive;
    public final boolean isSelected;
    public final boolean isPinned;
    public final FocusRequester itemState;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final Function0 onFocused;
    public final Function0 onSelect;
    public final Function0 onMenu;
    /**
     * Changed flags from the first call. invoke ORs in bit 1 before updateChangedFlags, so a
     * stored 0 becomes 1.
     */
    public final int changed;
    /**
     * Passed to CategoryItem unmodified on every invocation.
     */
    public final int defaults;

    public CategoryItemLambda(Category category, boolean isActive, boolean isSelected, boolean isPinned, FocusRequester itemState, Function0 onClick, Function0 onLongClick, Function0 onFocused, Function0 onSelect, Function0 onMenu, int changed, int defaults) {
        this.category = category;
        this.isActive = isActive;
        this.isSelected = isSelected;
        this.isPinned = isPinned;
        this.itemState = itemState;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onFocused = onFocused;
        this.onSelect = onSelect;
        this.onMenu = onMenu;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Composer comes from each caller. All other arguments are the ones captured at
        // construction.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        CacheEntry.CategoryItem(category, isActive, isSelected, isPinned, itemState, onClick, onLongClick, onFocused, onSelect, onMenu, composer, updatedChanged, defaults);
        return Unit.INSTANCE;
    }
}
