/*
 * Holds a cache key string plus its extras, compared by value: two keys are equal, and hash alike,
 * only when the strings and the extras maps are equal.
 */
package app.cache

import app.util.toImmutableMap

/**
 * Key of a cached entry.
 *
 * @param key The key string.
 */
class CacheKey(
    val key: String,
    extras: Map<String, Any?>,
) {
    /**
     * Equality, hashing and toString all read this converted map, not the constructor argument.
     */
    val extras = extras.toImmutableMap()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CacheKey) return false
        if (key != other.key) return false
        if (extras != other.extras) return false
        return true
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + extras.hashCode()
        return result
    }

    override fun toString(): String {
        return "Key(key=$key, extras=$extras)"
    }
}
