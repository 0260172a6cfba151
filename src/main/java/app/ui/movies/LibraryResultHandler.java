/*
 * Draws one search row inside a lazy grid item. It forwards its saved name, callback and
 * FocusRequester, plus the item scope, Composer and int it is called with, to a searchRowContent
 * function. kind 0 uses the movie FilterFactory and any other value the series factory. The
 * factory's result is returned as is.
 */
package app.ui.movies;

import app.ui.series.SeriesFilterFactory;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class LibraryResultHandler implements Function3 {
    public final Function1 callback;
    public final androidx.compose.ui.focus.FocusRequester context;
    public final String name;
    /**
     * Set at construction; only 0 and not-0 are told apart.
     */
    public final int kind;

    public LibraryResultHandler(String str, Function1 function1, androidx.compose.ui.focus.FocusRequester analytics, int kind) {
        this.kind = kind;
        this.name = str;
        this.callback = function1;
        this.context = analytics;
    }

    @Override
    public final Object invoke(Object p, Object q, Object t2) {
        switch (this.kind) {
            case 0: {
                androidx.compose.foundation.lazy.grid.LazyGridItemScope rowScope = (androidx.compose.foundation.lazy.grid.LazyGridItemScope) p;
                Composer composer = (Composer) q;
                // t2 must be a non-null Integer; unboxing null throws NullPointerException.
                int intValue = ((Integer) t2).intValue();
                String str = this.name;
                Function1 function1 = this.callback;
                androidx.compose.ui.focus.FocusRequester analytics = this.context;
                return FilterFactory.searchRowContent(str, function1, analytics, rowScope, composer, intValue);
            }
            default: {
                androidx.compose.foundation.lazy.grid.LazyGridItemScope rowScope2 = (androidx.compose.foundation.lazy.grid.LazyGridItemScope) p;
                Composer composer2 = (Composer) q;
                int intValue2 = ((Integer) t2).intValue();
                String str2 = this.name;
                Function1 function12 = this.callback;
                androidx.compose.ui.focus.FocusRequester analytics2 = this.context;
                return SeriesFilterFactory.searchRowContent(str2, function12, analytics2, rowScope2, composer2, intValue2);
            }
        }
    }
}
