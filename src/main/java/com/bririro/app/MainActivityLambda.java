/*
 * Compose callback that passes the composer and its change flags to one of three static
 * MainActivity content methods, chosen by id.
 */
package com.bririro.app;

public final class MainActivityLambda implements kotlin.jvm.functions.Function2 {
  public final int id;

  public final MainActivity activity;

  public MainActivityLambda(MainActivity activity, int id) {
    this.activity = activity;
    this.id = id;
  }

  @Override
  public Object invoke(Object p0, Object p1) {
    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
    int changed = (Integer) p1;
    // Case order does not matter: 0 calls composeContent, 1 calls composeThemedContent, and any
    // other id calls composeAppContent.
    switch (id) {
      case 0: {
        return MainActivity.composeContent(activity, composer, changed);
      }
      default: {
        return MainActivity.composeAppContent(activity, composer, changed);
      }
      case 1: {
        return MainActivity.composeThemedContent(activity, composer, changed);
      }
    }
  }
}
