/*
 * A DelegateProvider whose get always returns the object passed to its constructor, so a fixed
 * value can fill any DelegateProvider slot.
 */
package app.di;

import dagger.Lazy;

public final class InstanceProvider implements DelegateProvider, Lazy {
    public final Object instance;

    public InstanceProvider(Object instance) {
        this.instance = instance;
    }

    @Override
    public final Object get() {
        return this.instance;
    }
}
