package app.ui.movies;

/**
 * Status-content lambda that forwards the flag and id to MovieDetailComponents.statusContent.
 */
public final class ScreenStateLambda implements k8.f_2 {
    public final boolean flag;
    public final long id;
    
    public ScreenStateLambda(long id, boolean flag) {
        this.flag = flag;
        this.id = id;
    }

    @Override
    public Object invoke(Object p0, Object p1, Object p2) {
        H.K0_2 scope = (H.K0_2)p0;
        k0.n_2 composer = (k0.n_2)p1;
        int changed = (Integer)p2;
        
        return MovieDetailComponents.statusContent(flag, id, scope, composer, changed);
    }
}
