/*
 * A row-scope content lambda that renders status content from the captured flag and id, and
 * returns what MovieDetailComponents.statusContent returns.
 */
package app.ui.movies;

public final class ScreenStateLambda implements kotlin.jvm.functions.Function3 {
    public final boolean flag;
    public final long id;
    
    /**
     * The constructor takes id first, the reverse of the field order.
     */
    public ScreenStateLambda(long id, boolean flag) {
        this.flag = flag;
        this.id = id;
    }

    @Override
    public Object invoke(Object p0, Object p1, Object p2) {
        androidx.compose.foundation.layout.RowScope scope = (androidx.compose.foundation.layout.RowScope)p0;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)p1;
        int changed = (Integer)p2;
        
        return MovieDetailComponents.statusContent(flag, id, scope, composer, changed);
    }
}
