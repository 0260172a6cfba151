/*
 * Unscoped provider whose get forwards to Hilt's static lifecycle factory on every call. Any
 * caching comes from the DoubleCheck wrapper that ActivityRetainedComponentImpl places around it.
 */
package com.bririro.app;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.internal.Provider;

public final class ActivityRetainedLifecycleProvider implements Provider {
    @Override
    public final Object get() {
        return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
    }
}
