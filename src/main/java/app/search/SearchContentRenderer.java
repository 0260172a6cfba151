/*
 * Adapter that lets one class supply four different composable item bodies. invoke forwards its
 * three arguments, plus the same nine captured states and callbacks, to one of the SearchScreenKt
 * renderers chosen by kind. Kind 0 renders a Movie, kind 1 a Series, kind 2 a channel item, and
 * any other value a section header. For the last two, the first argument is a LazyItemScope, and
 * the third argument is always unboxed as the Compose changed-flags int.
 */
package app.search;

import com.bririro.domain.model.Movie;
import com.bririro.domain.model.Series;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class SearchContentRenderer implements Function3 {
    /**
     * Fixed per instance. A kind that does not match the argument type fails with a
     * ClassCastException at the cast in invoke.
     */
    public final int kind;
    public final State localProvider;
    public final Function1 onSelect;
    public final MutableState selectedMovie;
    public final MutableState selectedSeries;
    public final MutableState selectedChannel;
    public final MutableState expanded;
    public final MutableState visible;
    public final MutableState query;
    public final MutableState filter;

    public SearchContentRenderer(State state, Function1 function1, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, int i10) {
        this.kind = i10;
        this.localProvider = state;
        this.onSelect = function1;
        this.selectedMovie = mutableState;
        this.selectedSeries = mutableState2;
        this.selectedChannel = mutableState3;
        this.expanded = mutableState4;
        this.visible = mutableState5;
        this.query = mutableState6;
        this.filter = mutableState7;
    }

    @Override // Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                // The movie and series renderers take onSelect before localProvider, while the
                // channel and header renderers take localProvider first, so the argument order
                // must follow each callee.
                return SearchScreenKt.renderMovie(this.onSelect, this.localProvider, this.selectedMovie, this.selectedSeries, this.selectedChannel, this.expanded, this.visible, this.query, this.filter, (Movie) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 1:
                return SearchScreenKt.renderSeries(this.onSelect, this.localProvider, this.selectedMovie, this.selectedSeries, this.selectedChannel, this.expanded, this.visible, this.query, this.filter, (Series) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 2:
                return SearchScreenKt.renderChannelItem(this.localProvider, this.onSelect, this.selectedMovie, this.selectedSeries, this.selectedChannel, this.expanded, this.visible, this.query, this.filter, (LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                return SearchScreenKt.renderSectionHeader(this.localProvider, this.onSelect, this.selectedMovie, this.selectedSeries, this.selectedChannel, this.expanded, this.visible, this.query, this.filter, (LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }

    /**
     * Has the same parameters as the other constructor with the first two swapped. Both
     * constructors assign onSelect and localProvider to the same fields, so only the call-site
     * order differs.
     */
    public SearchContentRenderer(Function1 function1, State state, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, int i10) {
        this.kind = i10;
        this.onSelect = function1;
        this.localProvider = state;
        this.selectedMovie = mutableState;
        this.selectedSeries = mutableState2;
        this.selectedChannel = mutableState3;
        this.expanded = mutableState4;
        this.visible = mutableState5;
        this.query = mutableState6;
        this.filter = mutableState7;
    }
}
