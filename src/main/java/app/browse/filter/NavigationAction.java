/*
 * Zero-argument callback that sends a fixed route string to the navigate function; the kind picks
 * the route.
 */
package app.browse.filter;

public final class NavigationAction implements kotlin.jvm.functions.Function0 {

    public final int kind;

    public final kotlin.jvm.functions.Function1 navigate;

    public NavigationAction(int kind, kotlin.jvm.functions.Function1 navigate) {
        this.kind = kind;
        this.navigate = navigate;
    }

    @Override
    public final Object invoke() {
        // Kind 0 gives "series", 1 gives "live_tv?categoryId=-999", 2 gives
        // "live_tv?categoryId=-998", and any other kind gives "movies"; String.valueOf formats the
        // Long with no plus sign or padding.
        switch (this.kind) {
            case 0:
                this.navigate.invoke("series");
                return kotlin.Unit.INSTANCE;
            case 1:
                this.navigate.invoke("live_tv?categoryId=" + String.valueOf(Long.valueOf(-999L)));
                return kotlin.Unit.INSTANCE;
            case 2:
                this.navigate.invoke("live_tv?categoryId=" + String.valueOf(Long.valueOf(-998L)));
                return kotlin.Unit.INSTANCE;
            default:
                this.navigate.invoke("movies");
                return kotlin.Unit.INSTANCE;
        }
    }
}
