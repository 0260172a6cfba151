/*
 * Pairs a value with a long timestamp, both fixed once constructed.
 */
package app.library.browse;

public final class CacheEntry<T> {
    public final long timeMillis;
    public final T value;

    public CacheEntry(T obj, long j) {
        this.value = obj;
        this.timeMillis = j;
    }
}
