package app.search

/**
 * The items whose search text ([selector]'s text of each, e.g. a channel's names) holds [query], ignoring case and
 * the query's surrounding blanks; a blank query keeps them all, in their order.
 */
internal fun <T> filterByName(items: List<T>, query: String, selector: (Any?) -> Any?): List<T> {
    val needle = query.trim()
    if (needle.isEmpty()) return items
    return items.filter { item -> selector(item)?.toString()?.contains(needle, ignoreCase = true) == true }
}
