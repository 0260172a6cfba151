/*
 * Wraps a cached image with its extras; two values are equal only when both the images and the
 * extras maps are equal.
 */
package app.cache

import coil3.Image
import app.util.toImmutableMap

/**
 * Value of a cached entry.
 *
 * @param image The cached image.
 */
class CacheValue(
    val image: Image,
    extras: Map<String, Any?>,
) {
    val extras = extras.toImmutableMap()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CacheValue) return false
        if (image != other.image) return false
        if (extras != other.extras) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash combines the image hash and the extras hash with the usual multiplier of 31.
        var result = image.hashCode()
        result = 31 * result + extras.hashCode()
        return result
    }

    override fun toString(): String {
        return "Value(image=$image, extras=$extras)"
    }
}
