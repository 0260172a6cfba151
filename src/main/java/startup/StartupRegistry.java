/*
 * Creates and caches Initializer components named in a Bundle, running each one's dependencies
 * first. registerFromBundle selects the classes, then initialize builds each one depth-first.
 * Results are stored in createdComponents, so a component shared by several others is created
 * once. A set of classes currently being built is passed through the recursion to detect
 * dependency cycles.
 */
package startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.startup.Initializer;
import androidx.startup.StartupException;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class StartupRegistry {
    public static final Object lock = new Object();

    public final Context appContext;
    public final HashSet pendingClasses;
    public final HashMap createdComponents;

    public static volatile StartupRegistry instance;

    /**
     * Double-checked locking: the volatile read lets later calls skip the lock, and the second
     * read under the lock ensures only one instance is made even when two threads pass the first
     * check together.
     */
    public static StartupRegistry getInstance(Context context) {
        StartupRegistry registry = instance;
        if (registry != null) {
            return registry;
        }
        synchronized (lock) {
            StartupRegistry registry2 = instance;
            if (registry2 == null) {
                registry2 = new StartupRegistry(context);
                instance = registry2;
            }
            return registry2;
        }
    }

    public StartupRegistry(Context context) {
        // Holds the application context, so the long-lived singleton does not keep a shorter-lived
        // context alive.
        this.appContext = context.getApplicationContext();
        this.pendingClasses = new HashSet();
        this.createdComponents = new HashMap();
    }

    public final void registerFromBundle(Bundle bundle) {
        // The comparison string is read before the null check, so the resource must exist even
        // when the bundle is null.
        String packageName = appContext.getString(2131755069);
        if (bundle == null) {
            return;
        }
        try {
            // Shared across all roots so that dependency cycles are detected.
            HashSet initializing = new HashSet();
            Iterator iterator = bundle.keySet().iterator();
            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                // Only keys whose string value equals that resource string are considered; a
                // non-string value yields null and never matches.
                if (packageName.equals(bundle.getString(key, null))) {
                    Class<?> cls = Class.forName(key);
                    if (Initializer.class.isAssignableFrom(cls)) {
                        pendingClasses.add(cls);
                    }
                }
            }
            // pendingClasses is a HashSet, so the order of roots is unspecified. Dependency order
            // is still enforced by the recursion in initialize.
            Iterator it = pendingClasses.iterator();
            while (it.hasNext()) {
                Class clazz = (Class) it.next();
                initialize(clazz, initializing);
            }
        } catch (ClassNotFoundException e) {
            throw new StartupException(e);
        }
    }

    public final Object initialize(Class clazz, HashSet cycleSet) {
        Object createdComponent;
        boolean traced = androidx.tracing.Trace.isEnabled();
        try {
            if (traced) {
                androidx.tracing.Trace.beginSection(clazz.getSimpleName());
            }
            // If A depends on B and B on A, initialize(A) adds A, recurses into B, then meets A
            // again and throws here. In the nested call, the caller's catch wraps that exception
            // in a StartupException.
            if (cycleSet.contains(clazz)) {
                throw new IllegalStateException("Cannot initialize " + clazz.getName() + ". Cycle detected.");
            }
            if (!this.createdComponents.containsKey(clazz)) {
                cycleSet.add(clazz);
                try {
                    Object instance = clazz.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
                    Initializer task = (Initializer) instance;
                    List liveModeDependencies = task.dependencies();
                    if (!liveModeDependencies.isEmpty()) {
                        Iterator it = liveModeDependencies.iterator();
                        while (it.hasNext()) {
                            Class dependencyClass = (Class) it.next();
                            // Each missing dependency is built first, so all of them have entries
                            // in createdComponents before task.create runs.
                            if (!this.createdComponents.containsKey(dependencyClass)) {
                                initialize(dependencyClass, cycleSet);
                            }
                        }
                    }
                    createdComponent = task.create(this.appContext);
                    // The class leaves the cycle set only after a successful create; on failure it
                    // stays in the set.
                    cycleSet.remove(clazz);
                    createdComponents.put(clazz, createdComponent);
                } catch (Throwable th) {
                    // Any failure, such as a missing no-arg constructor or a class that is not an
                    // Initializer, surfaces as a StartupException.
                    throw new StartupException(th);
                }
            } else {
                createdComponent = createdComponents.get(clazz);
            }
            return createdComponent;
        } finally {
            Trace.endSection();
        }
    }
}
