package app.fantasy.ui

/**
 * A lazy list's key by index as Compose's `items(list, key)` builds it: [key] of the item at the index in [items]
 * (the dashboard's sections, app/browse/filter/DashboardLazyColumnContent, [kind] 9: the section's name).
 */
class FantasyItemLambda(private val key: Function1<*, *>, private val kind: Int, private val items: List<*>) : (Int) -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(index: Int): Any = (key as (Any?) -> Any)(items[index])
}
