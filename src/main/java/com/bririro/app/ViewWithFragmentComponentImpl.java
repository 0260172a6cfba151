/*
 * Component for views inside fragments. It keeps only the activity component and forwards
 * view-model factory requests there, so such views resolve view models through the activity's key
 * map.
 */
package com.bririro.app;

import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public final class ViewWithFragmentComponentImpl extends FragmentBase {
    public final ActivityComponentImpl activityComponent;

    public ViewWithFragmentComponentImpl(
            SingletonComponentImpl singletonComponent,
            ActivityRetainedComponentImpl activityRetainedComponent,
            ActivityComponentImpl activityComponent) {
        this.activityComponent = activityComponent;
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Each call goes through ActivityComponentImpl, which rebuilds the key map and the
        // view-model builder every time.
        return activityComponent.getHiltInternalFactoryFactory();
    }

    @Override
    public final ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
        // Returns the same builder class as ActivityComponentImpl.viewComponentBuilder, created
        // with no arguments.
        return new ViewComponentBuilderImpl();
    }
}
