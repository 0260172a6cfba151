/*
 * Calls GuideCategoryPickerRail again using only a composer, with the category list, selected id,
 * count, callbacks and masks captured at construction.
 */
package app.guide;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class GuideCategoryPickerContent implements Function2 {
    public final List categories;
    public final int changed;
    public final int count;
    /**
     * Passed through unchanged as the defaults mask of the rail call.
     */
    public final int defaults;
    public final Function1 onDismiss;
    public final Function0 onSelect;
    public final Function1 onFocus;
    public final long selectedCategoryId;

    public GuideCategoryPickerContent(List list, long j, int i, Function0 function0, Function1 function1, Function1 function12, int i2, int i3) {
        this.categories = list;
        this.selectedCategoryId = j;
        this.count = i;
        this.onSelect = function0;
        this.onDismiss = function1;
        this.onFocus = function12;
        this.changed = i2;
        this.defaults = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The Integer given to invoke is unboxed and ignored. The stored mask gets its lowest bit
        // set and is remapped by updateChangedFlags, and the Compose runtime reads that bit as
        // forcing the call to recompose.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        CompactGuideDialogs.GuideCategoryPickerRail(this.categories, this.selectedCategoryId, this.count, this.onSelect, this.onDismiss, this.onFocus, composer, flags, this.defaults);
        return Unit.INSTANCE;
    }
}
