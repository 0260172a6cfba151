/*
 * Hilt module in ActivityRetainedComponent whose provide method contributes true to Hilt's view
 * model key set.
 */
package com.bririro.app.fantasy.yahoo;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@InstallIn(ActivityRetainedComponent.class)
public final class YahooFantasyViewModel_HiltModules$KeyModule {
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
}
