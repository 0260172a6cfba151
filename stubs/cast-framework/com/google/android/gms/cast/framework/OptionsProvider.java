// Stand-in for the Cast framework's OptionsProvider (play-services-cast-framework, not served here): the
// app's hook that hands the framework its CastOptions and any extra session providers.
package com.google.android.gms.cast.framework;

import android.content.Context;
import java.util.List;

public interface OptionsProvider {
    CastOptions getCastOptions(Context context);

    List<SessionProvider> getAdditionalSessionProviders(Context context);
}
