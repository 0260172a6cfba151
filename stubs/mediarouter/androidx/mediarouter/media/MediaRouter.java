// Stand-in for androidx.mediarouter's MediaRouter (androidx.mediarouter, not served here). It stands in for
// the device's media-route service: no route provider (Cast or other) is installed, so discovery finds no
// routes and the route list stays empty. It only keeps track of who asked for discovery.
package androidx.mediarouter.media;

import android.content.Context;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MediaRouter {
    public static final int CALLBACK_FLAG_REQUEST_DISCOVERY = 1 << 2;

    private static MediaRouter instance;

    private final ArrayList<Callback> callbacks = new ArrayList<>();

    private MediaRouter() {
    }

    public static synchronized MediaRouter getInstance(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("context must not be null");
        }
        if (instance == null) {
            instance = new MediaRouter();
        }
        return instance;
    }

    /** Registers a callback for routes matching the selector; none are ever found here. */
    public synchronized void addCallback(MediaRouteSelector selector, Callback callback, int flags) {
        if (selector == null || callback == null) {
            throw new IllegalArgumentException("selector and callback must not be null");
        }
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    /** Routes known to the device that match the selector: none, as no route provider exists. */
    public List<String> getRoutes(MediaRouteSelector selector) {
        return Collections.emptyList();
    }

    public abstract static class Callback {
    }
}
