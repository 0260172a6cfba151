/*
 * A click action for a movie card with two paths, chosen by state.selectionMode. In selection mode
 * it writes to selectedState: null when clearOnRepeat is true, the movie otherwise. Outside
 * selection mode it calls onPreview when showPreview is true and onSelect otherwise. Both kind
 * branches run the same steps.
 */
package app.ui.movies;

import com.bririro.domain.model.Movie;

public final class MovieSelectAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    /**
     * selectionMode is read on each invoke, not captured at construction.
     */
    public final MovieCardConfig state;
    public final Movie movie;
    public final kotlin.jvm.functions.Function1 onSelect;
    public final androidx.compose.runtime.MutableState selectedState;
    public final kotlin.jvm.functions.Function1 onPreview;
    /**
     * Read only in selection mode, while showPreview is read only outside it.
     */
    public final boolean clearOnRepeat;
    public final boolean showPreview;

    public MovieSelectAction(
        MovieCardConfig state,
        boolean clearOnRepeat,
        Movie movie,
        boolean showPreview,
        kotlin.jvm.functions.Function1 onPreview,
        kotlin.jvm.functions.Function1 onSelect,
        androidx.compose.runtime.MutableState selectedState,
        int kind
    ) {
        this.kind = kind;
        this.state = state;
        this.clearOnRepeat = clearOnRepeat;
        this.movie = movie;
        this.showPreview = showPreview;
        this.onPreview = onPreview;
        this.onSelect = onSelect;
        this.selectedState = selectedState;
    }

    @Override
    public Object invoke() {
        return switch (kind) {
            case 0 -> {
                // For example, selectionMode true and clearOnRepeat false sets selectedState to
                // the movie, and neither onPreview nor onSelect runs.
                if (state.selectionMode) {
                    if (clearOnRepeat) {
                        selectedState.setValue(null);
                    } else {
                        selectedState.setValue(movie);
                    }
                } else {
                    if (showPreview) {
                        onPreview.invoke(movie);

                    } else {
                        onSelect.invoke(movie);
                    }
                }

                yield kotlin.Unit.INSTANCE;
            }

            default -> {
                if (state.selectionMode) {
                    if (clearOnRepeat) {
                        selectedState.setValue(null);
                    } else {
                        selectedState.setValue(movie);
                    }
                } else {
                    if (showPreview) {
                        onPreview.invoke(movie);

                    } else {
                        onSelect.invoke(movie);
                    }
                }

                yield kotlin.Unit.INSTANCE;
            }
        };
    }
}
