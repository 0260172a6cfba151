package app.util

import java.util.Collections

/** A read-only copy of this map, keeping its order; later changes to this map do not show. */
fun <K, V> Map<K, V>.toImmutableMap(): Map<K, V> =
    if (isEmpty()) emptyMap() else Collections.unmodifiableMap(LinkedHashMap(this))
