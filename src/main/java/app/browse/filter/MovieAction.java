/*
 * Zero-argument action that hands a stored Movie to a one-argument callback; for every kind,
 * invoke calls onSelect with the movie and returns Unit.
 */
package app.browse.filter;

import com.bririro.domain.model.Movie;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MovieAction implements Function0 {
    /**
     * Only chooses a branch; all three branches make the same call.
     */
    public final int kind;
    public final Function1 onSelect;
    public final Movie movie;

    public MovieAction(Function1 function1, Movie movie, int i) {
        this.kind = i;
        this.onSelect = function1;
        this.movie = movie;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.onSelect.invoke(this.movie);
                return Unit.INSTANCE;
            case 1:
                this.onSelect.invoke(this.movie);
                return Unit.INSTANCE;
            default:
                this.onSelect.invoke(this.movie);
                return Unit.INSTANCE;
        }
    }
}
