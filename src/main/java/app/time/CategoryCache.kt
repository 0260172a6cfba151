package app.time

/**
 * Gives M3U group names stable category ids: the same key always maps to the same positive id,
 * across syncs, so saved category preferences keep pointing at the same group.
 */
class CategoryCache {
    private val ids = HashMap<String, Long>()

    /** A 64-bit FNV-1a hash of [key], with the sign bit cleared. */
    fun idFor(key: String): Long = synchronized(ids) {
        ids.getOrPut(key) {
            var hash = -0x340d631b7bdddcdbL
            for (ch in key) {
                hash = hash xor ch.code.toLong()
                hash *= 0x100000001b3L
            }
            hash and Long.MAX_VALUE
        }
    }
}
