package app.library.browse

/** The order a list collector (ListTransformCollector) sorts each emitted list in. */
interface ListSortOrder {
    val comparator: Comparator<Any>
}
