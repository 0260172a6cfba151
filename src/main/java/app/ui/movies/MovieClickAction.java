/*
 * A no-argument action bound to one movie. Invoking it calls the stored callback with that movie
 * and returns Unit. Each branch of the kind switch, 0 to 4 and the default, makes that same call.
 */
package app.ui.movies;

import com.bririro.domain.model.Movie;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MovieClickAction implements Function0 {
    public final Function1 callback;
    public final Movie movie;
    /**
     * Any int is accepted; values outside 0 to 4 go to the default branch.
     */
    public final int kind;

    public MovieClickAction(Function1 function1, Movie movie, int kind) {
        this.kind = kind;
        this.callback = function1;
        this.movie = movie;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Function1 function1 = this.callback;
                Movie movie = this.movie;
                // The callback's own result is discarded; the action always answers Unit.INSTANCE.
                function1.invoke(movie);
                return Unit.INSTANCE;
            case 1:
                Function1 function12 = this.callback;
                Movie movie2 = this.movie;
                function12.invoke(movie2);
                return Unit.INSTANCE;
            case 2:
                Function1 function13 = this.callback;
                Movie movie3 = this.movie;
                function13.invoke(movie3);
                return Unit.INSTANCE;
            case 3:
                Function1 function14 = this.callback;
                Movie movie4 = this.movie;
                function14.invoke(movie4);
                return Unit.INSTANCE;
            case 4:
                Function1 function15 = this.callback;
                Movie movie5 = this.movie;
                function15.invoke(movie5);
                return Unit.INSTANCE;
            default:
                Function1 function16 = this.callback;
                Movie movie6 = this.movie;
                function16.invoke(movie6);
                return Unit.INSTANCE;
        }
    }
}
