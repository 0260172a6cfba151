/*
 * Comparator whose variant picks what it orders. Variant 2 compares Program objects by start time
 * through CategoryFilterHelper, and every other variant compares Favorite objects through
 * DrawingHelpersKt.comparePosition.
 */
package app.guide;

import com.bririro.domain.model.Favorite;
import com.bririro.domain.model.Program;

import java.util.Comparator;

import app.futures.DrawingHelpersKt;

import app.util.CategoryFilterHelper;

public final class FavoriteOrderComparator implements Comparator {
    public final int variant;

    public FavoriteOrderComparator(int i) {
        this.variant = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                        // comparePosition gets the second Favorite first and the first Favorite's
                        // position second. Elements of any other type throw ClassCastException.
                        return DrawingHelpersKt.comparePosition((Favorite) obj2, ((Favorite) obj).getPosition());
            case 1:
                        return DrawingHelpersKt.comparePosition((Favorite) obj2, ((Favorite) obj).getPosition());
            case 2:
                        // Here the order is kept: the first start time, then the second.
                        return CategoryFilterHelper.compareStartTimes(((Program) obj).getStartTime(), ((Program) obj2).getStartTime());
            case 3:
                        return DrawingHelpersKt.comparePosition((Favorite) obj2, ((Favorite) obj).getPosition());
            default:
                        return DrawingHelpersKt.comparePosition((Favorite) obj2, ((Favorite) obj).getPosition());
        }
    }
}
