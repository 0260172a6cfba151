package app.ordering

import com.bririro.domain.model.Channel
import com.bririro.domain.model.Movie
import com.bririro.domain.model.Series

/**
 * [items] in the order of [keys] (ProgramsByChannelFlow's stages 0-4: a list loaded by ids, kept in the ids' order),
 * each item found by its id (a channel's, film's or series'; any other item is its own key). A key with no item is
 * skipped; a key listed twice gives its item twice.
 */
fun arrangeByKeys(items: List<*>, keys: List<*>): List<Any?> {
    val byKey = items.associateBy { keyOf(it) }
    return keys.mapNotNull { byKey[it] }
}

private fun keyOf(item: Any?): Any? = when (item) {
    is Channel -> item.id
    is Movie -> item.id
    is Series -> item.id
    else -> item
}
