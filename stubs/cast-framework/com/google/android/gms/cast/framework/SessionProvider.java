// Stand-in for the Cast framework's SessionProvider (play-services-cast-framework, not served here): a
// provider of sessions for one media-route category.
package com.google.android.gms.cast.framework;

import android.content.Context;

public abstract class SessionProvider {
    private final Context context;
    private final String category;

    protected SessionProvider(Context context, String category) {
        this.context = context;
        this.category = category;
    }
}
