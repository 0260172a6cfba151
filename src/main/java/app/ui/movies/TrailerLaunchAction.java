/*
 * A click action that opens the movie's trailer in whatever app handles a VIEW intent. The movie's
 * stored trailer value goes through MovieDetailComponents.trailerUrl; a null result means there is
 * nothing to open, so the click does nothing. Both kind branches behave the same.
 */
package app.ui.movies;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.bririro.domain.model.Movie;

public final class TrailerLaunchAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    
    public final Movie movie;
    /**
     * startActivity from a non-activity context without a new-task flag can throw; that lands in
     * the catch below.
     */
    public final Context context;

    public TrailerLaunchAction(Movie movie, Context context, int kind) {
        this.kind = kind;
        this.movie = movie;
        this.context = context;
    }

    @Override
    public Object invoke() {
        return switch(kind) {
            case 0 -> {
                Context context = this.context;
                // Only a non-null result from trailerUrl is parsed into a Uri and launched.
                String youtubeTrailer = MovieDetailComponents.trailerUrl(movie.getYoutubeTrailer());

                if (youtubeTrailer != null) {
                    // Any failure, such as no activity being able to handle the URI, is caught and
                    // passed to kotlin.ResultKt.createFailure, so a click never crashes the screen.
                    try {
                        context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(youtubeTrailer)));
                    } catch (Throwable throwable) {
                        kotlin.ResultKt.createFailure(throwable);
                    }
                }

                yield kotlin.Unit.INSTANCE;
            }

            default -> {
                Context context = this.context;
                String youtubeTrailer = MovieDetailComponents.trailerUrl(movie.getYoutubeTrailer());

                if (youtubeTrailer != null) {
                    try {
                        // Failures are caught as in the branch above; the Result returned by
                        // createFailure is not kept.
                        context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(youtubeTrailer)));
                    } catch (Throwable throwable) {
                        kotlin.ResultKt.createFailure(throwable);
                    }
                }

                yield kotlin.Unit.INSTANCE;
            }
        };
    }
}
