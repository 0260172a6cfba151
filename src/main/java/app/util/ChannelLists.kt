package app.util

import com.bririro.domain.model.Channel

/** The channels of this list whose id is not among [excluded]'s ids, in order. */
fun List<Channel>.excluding(excluded: List<Channel>): List<Channel> {
    if (excluded.isEmpty()) return this
    val excludedIds = excluded.mapTo(HashSet()) { it.id }
    return filterNot { it.id in excludedIds }
}
