package app.di;

/**
 * The provider that DoubleCheckProvider caches and InstanceProvider is: dagger's internal provider (a
 * javax.inject.Provider), under the name these given files use.
 */
public interface DelegateProvider<T> extends dagger.internal.Provider<T> {
}
