/*
 * Holds activity-retained state: a single lazily created lifecycle object per instance, and a
 * builder for activity components placed under this retained component and the singleton
 * component.
 */
package com.bririro.app;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class ActivityRetainedComponentImpl extends ActivityRetainedBase {
    public final ActivityRetainedComponentImpl self;

    public final SingletonComponentImpl singletonComponent;

    public final Provider provideActivityRetainedLifecycleProvider;

    public ActivityRetainedComponentImpl(SingletonComponentImpl singletonComponent) {
        this.self = this;
        this.singletonComponent = singletonComponent;
        // DoubleCheck builds the lifecycle value on the first get and returns that same object
        // afterwards. Every caller of getActivityRetainedLifecycle on this instance therefore
        // shares one lifecycle.
        this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new ActivityRetainedLifecycleProvider());
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityCBuilder(singletonComponent, 10, self);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return (ActivityRetainedLifecycle) provideActivityRetainedLifecycleProvider.get();
    }
}
