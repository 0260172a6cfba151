package app.fantasy.ui

/**
 * A lazy list's key by index as Compose's itemsIndexed builds it: [key] with the index and the item at it in [items]
 * (the guide's category column, app/guide/EpgLazyColumnContent, [kind] 21; the home's list, [kind] 25).
 */
class ItemKeyLambda(private val key: Function2<*, *, *>, private val kind: Int, private val items: List<*>) : (Int) -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(index: Int): Any = (key as (Any?, Any?) -> Any)(index, items[index])
}
