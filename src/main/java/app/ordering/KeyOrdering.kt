package app.ordering

/**
 * [items] in the order of [keys] (ProgramsByChannelFlow's stages 0 to 4: rows read by a list of ids come back in the
 * database's order), each item matched by its `id`; items whose id is not among the keys follow in their own order.
 */
fun <T> arrangeByKeys(items: List<*>, keys: List<T>): List<Any?> {
    val byKey = items.groupBy { itemId(it) }
    val arranged = keys.distinct().flatMap { byKey[it].orEmpty() }
    val keySet = keys.toSet()
    return arranged + items.filter { itemId(it) !in keySet }
}

/** An item's `id` property (the entities and models all carry one), read through its getter. */
private fun itemId(item: Any?): Any? =
    item?.javaClass?.methods?.firstOrNull { it.name == "getId" && it.parameterCount == 0 }?.invoke(item)
