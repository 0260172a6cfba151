package app.ui.movies;

import com.bririro.domain.model.ExternalRatings;
import com.bririro.domain.model.Movie;

/**
 * Composable lambda that renders a movie's ratings block. The changed argument is read but not
 * forwarded.
 */
public final class MovieRatingsLambda implements k8.e_2 {
    public final Movie movie;
    public final boolean showRatings;
    public final long durationMs;
    public final ExternalRatings ratings;
    public final boolean compact;
    public final k8.a_2 onRate;
    public final D0.B_2 theme;
    public final k8.a_2 onOpen;
    public final y0.r_2 config;
    public final int width;
    public final int height;

    public MovieRatingsLambda(
        Movie movie,
        boolean showRatings,
        long durationMs,
        ExternalRatings ratings,
        boolean compact,
        k8.a_2 onRate,
        D0.B_2 theme,
        k8.a_2 onOpen,
        y0.r_2 config,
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
        k0.n_2 composer = (k0.n_2)p0;
        int changed = (Integer)p1;
        
        // The composer is passed between config and width, which differs from the order of the
        // constructor fields.
        MovieDetailComponents.movieRatingsContent(movie, showRatings, durationMs, ratings, compact, onRate, theme, onOpen, config, composer, width, height);

        return V7.F_2.a;
    }
}
