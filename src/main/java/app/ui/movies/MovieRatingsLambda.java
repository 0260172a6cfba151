/*
 * A two-argument content lambda that captures a movie's rating inputs. When invoked with a
 * composer and flags, it renders them through MovieDetailComponents.movieRatingsContent.
 */
package app.ui.movies;

import com.bririro.domain.model.ExternalRatings;
import com.bririro.domain.model.Movie;

public final class MovieRatingsLambda implements kotlin.jvm.functions.Function2 {
    public final Movie movie;
    public final boolean showRatings;
    public final long durationMs;
    public final ExternalRatings ratings;
    public final boolean compact;
    public final kotlin.jvm.functions.Function0 onRate;
    public final androidx.compose.ui.focus.FocusRequester theme;
    public final kotlin.jvm.functions.Function0 onOpen;
    public final androidx.compose.ui.Modifier config;
    /**
     * width is used as the change flags and height as the final argument of movieRatingsContent.
     */
    public final int width;
    public final int height;

    public MovieRatingsLambda(
        Movie movie,
        boolean showRatings,
        long durationMs,
        ExternalRatings ratings,
        boolean compact,
        kotlin.jvm.functions.Function0 onRate,
        androidx.compose.ui.focus.FocusRequester theme,
        kotlin.jvm.functions.Function0 onOpen,
        androidx.compose.ui.Modifier config,
        int width,
        int height
    ) {
        this.movie = movie;
        this.showRatings = showRatings;
        this.durationMs = durationMs;
        this.ratings = ratings;
        this.compact = compact;
        this.onRate = onRate;
        this.theme = theme;
        this.onOpen = onOpen;
        this.config = config;
        this.width = width;
        this.height = height;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)p0;
        // The incoming changed value is read but not forwarded; the flags are derived from width
        // instead.
        int changed = (Integer)p1;
        
        // Or-ing 1 onto width sets the low flag bit that Compose reads as a forced recomposition,
        // before updateChangedFlags adjusts the rest.
        MovieDetailComponents.movieRatingsContent(movie, showRatings, durationMs, ratings, compact, onRate, theme, onOpen, config, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(width | 1), height);

        return kotlin.Unit.INSTANCE;
    }
}
