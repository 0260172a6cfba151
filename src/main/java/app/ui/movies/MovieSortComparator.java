/*
 * Comparator over Movie objects that ranks them by a key the view model computes through
 * MoviesViewModel.sortKey.
 */
package app.ui.movies;

import com.bririro.app.ui.screens.movies.MoviesViewModel;
import com.bririro.domain.model.Movie;

import java.util.Comparator;

public final class MovieSortComparator implements Comparator {
    public final MoviesViewModel viewModel;
    /**
     * Any value is accepted; every branch of compare runs the same comparison.
     */
    public final int variant;

    public MovieSortComparator(MoviesViewModel moviesViewModel, int variant) {
        this.variant = variant;
        this.viewModel = moviesViewModel;
    }

    // Orders movies by descending sort key
    @Override
    public final int compare(Object t1, Object t2) {
        // Passing t2's key first reverses natural order. Example: keys 3 for t1 and 7 for t2 give
        // compareValues(7, 3) > 0, so t1 is placed after t2. compareValues treats null as smaller
        // than any value, so movies with a null key sort last.
        switch (this.variant) {
            case 0: {
                Movie second = (Movie) t2;
                Movie first = (Movie) t1;
                MoviesViewModel viewModel = this.viewModel;
                return kotlin.comparisons.ComparisonsKt.compareValues(MoviesViewModel.sortKey(viewModel, second), MoviesViewModel.sortKey(viewModel, first));
            }
            case 1: {
                Movie second = (Movie) t2;
                Movie first = (Movie) t1;
                MoviesViewModel viewModel = this.viewModel;
                return kotlin.comparisons.ComparisonsKt.compareValues(MoviesViewModel.sortKey(viewModel, second), MoviesViewModel.sortKey(viewModel, first));
            }
            default: {
                Movie second = (Movie) t2;
                Movie first = (Movie) t1;
                MoviesViewModel viewModel = this.viewModel;
                return kotlin.comparisons.ComparisonsKt.compareValues(MoviesViewModel.sortKey(viewModel, second), MoviesViewModel.sortKey(viewModel, first));
            }
        }
    }
}
