/*
 * Draws a scaled row inside a lazy grid item. The saved float scale and the call's scope, Composer
 * and int go to scaledRowContent, from FilterFactory when kind is 0 and from SeriesFilterFactory
 * otherwise.
 */
package app.ui.movies;

import app.ui.series.SeriesFilterFactory;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function3;

public final class LibraryScaledAction implements Function3 {
    public final float scale;
    public final int kind;

    public LibraryScaledAction(int kind, float f) {
        this.kind = kind;
        this.scale = f;
    }

    @Override
    public final Object invoke(Object p, Object q, Object t2) {
        // All three arguments are cast before kind is checked, so a wrong type throws on either
        // path.
        androidx.compose.foundation.lazy.grid.LazyGridItemScope rowScope = (androidx.compose.foundation.lazy.grid.LazyGridItemScope) p;
        Composer composer = (Composer) q;
        int intValue = ((Integer) t2).intValue();
        int i = this.kind;
        float f = this.scale;
        switch (i) {
            case 0:
                return FilterFactory.scaledRowContent(f, rowScope, composer, intValue);
            default:
                return SeriesFilterFactory.scaledRowContent(f, rowScope, composer, intValue);
        }
    }
}
