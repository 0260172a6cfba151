package app.ui.movies;

import com.bririro.domain.model.Movie;

/**
 * Click handler for a movie card. Both kinds behave identically.
 */
public final class MovieSelectAction implements k8.a_2 {
    public final int kind;
    public final MovieCardConfig state;
    public final Movie movie;
    public final k8.c_2 onSelect;
    public final k0.g0_2 selectedState;
    public final k8.c_2 onPreview;
    public final boolean clearOnRepeat;
    public final boolean showPreview;

    public MovieSelectAction(
        MovieCardConfig state,
        boolean clearOnRepeat,
        Movie movie,
        boolean showPreview,
        k8.c_2 onPreview,
        k8.c_2 onSelect,
        k0.g0_2 selectedState,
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
                // In selection mode a click only changes the selection. If clearOnRepeat is set
                // the selection is cleared; otherwise this movie becomes selected. Neither
                // callback fires.
                if (state.selectionMode) {
                    if (clearOnRepeat) {
                        selectedState.setValue(null);
                    } else {
                        selectedState.setValue(movie);
                    }
                } else {
                    // Outside selection mode, showPreview takes precedence: the preview opens and
                    // onSelect is not called.
                    if (showPreview) {
                        onPreview.invoke(movie);

                    } else {
                        onSelect.invoke(movie);
                    }
                }

                yield V7.F_2.a;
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

                yield V7.F_2.a;
            }
        };
    }
}
