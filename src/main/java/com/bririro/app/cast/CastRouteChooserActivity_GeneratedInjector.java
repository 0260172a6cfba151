package com.bririro.app.cast;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CastRouteChooserActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface CastRouteChooserActivity_GeneratedInjector {
  void injectCastRouteChooserActivity(CastRouteChooserActivity castRouteChooserActivity);
}
