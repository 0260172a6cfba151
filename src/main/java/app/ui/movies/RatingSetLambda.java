/*
 * A content lambda that renders one movie rating through MovieDetailComponents.movieRatingContent,
 * using the captured movie and rating value.
 */
package app.ui.movies;

import com.bririro.domain.model.Movie;

public final class RatingSetLambda implements kotlin.jvm.functions.Function2 {
    public final Movie movie;
    public final float rating;
    public final int position;

    public RatingSetLambda(Movie movie, float rating, int position) {
        this.movie = movie;
        this.rating = rating;
        this.position = position;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)p0;
        int changed = (Integer)p1;

        // position, not the incoming changed value, is passed as the last argument.
        MovieDetailComponents.movieRatingContent(movie, rating, composer, position);

        return kotlin.Unit.INSTANCE;
    }
}
