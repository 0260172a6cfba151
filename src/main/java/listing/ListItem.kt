package listing

/** A row of a keyed list: [key] keeps the row's state when the list is filtered or reordered. */
interface ListItem {
    val key: Any
}
