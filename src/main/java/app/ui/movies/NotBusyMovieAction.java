/*
 * Calls onOpen with the movie only when state.selectionMode is false; in selection mode a click
 * does nothing. Both kind branches behave the same.
 */
package app.ui.movies;

import com.bririro.domain.model.Movie;

public final class NotBusyMovieAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final MovieCardConfig state;
    public final kotlin.jvm.functions.Function1 onOpen;
    public final Movie movie;

    public NotBusyMovieAction(MovieCardConfig state, kotlin.jvm.functions.Function1 onOpen, Movie movie, int kind) {
        this.kind = kind;
        this.state = state;
        this.onOpen = onOpen;
        this.movie = movie;
    }

    @Override
    public Object invoke() {
        return switch (kind) {
            case 0 -> {
                // selectionMode is read when the action runs, not when it is built.
                if (!state.selectionMode) {
                    onOpen.invoke(movie);

                }

                yield kotlin.Unit.INSTANCE;
            }

            default -> {
                if (!state.selectionMode) {
                    onOpen.invoke(movie);

                }

                yield kotlin.Unit.INSTANCE;
            }
        };
    }
}
