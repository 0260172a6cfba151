/*
 * Memoizes a DelegateProvider's result. The first get calls the delegate while holding the
 * object's lock, stores the value and drops the delegate. Later calls read the volatile instance
 * field without locking. The static factory of avoids wrapping an instance that is already
 * memoizing.
 */
package app.di;

import dagger.Lazy;

import javax.inject.Provider;

/**
 * Caches the first result of its delegate, guarded by double-checked locking.
 */
public final class DoubleCheckProvider implements Provider, Lazy {
    /**
     * This sentinel is distinct from any delegate result, so a null result still counts as
     * initialized and is never recomputed.
     */
    public static final Object UNINITIALIZED = new Object();
    public volatile DelegateProvider delegate;
    public volatile Object instance;

    public DoubleCheckProvider(DelegateProvider delegate) {
        this.delegate = delegate;
        Object uninitialized = UNINITIALIZED;
        this.instance = uninitialized;
    }

    public static Provider of(DelegateProvider provider) {
        // A provider that is already a DoubleCheckProvider is returned unchanged, not nested in a
        // second cache.
        if ((Object) provider instanceof DoubleCheckProvider) {
            return provider;
        }
        return new DoubleCheckProvider(provider);
    }

    @Override
    public final Object get() {
        Object result = this.instance;
        Object uninitialized = UNINITIALIZED;
        if (result == uninitialized) {
            synchronized (this) {
                result = this.instance;
                if (result == uninitialized) {
                    result = this.delegate.get();
                    // A recursive get inside delegate.get may already have stored a value. The
                    // same object is accepted, but a different object throws.
                    Object current = this.instance;
                    if (current != uninitialized && current != result) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + current + " & " + result + ". This is likely due to a circular dependency.");
                    }
                    this.instance = result;
                    // The delegate is cleared only after instance is set. A thread that still sees
                    // the sentinel takes the lock and re-reads instance before it would touch the
                    // delegate.
                    this.delegate = null;
                }
            }
        }
        return result;
    }
}
