package app.callbacks

/** A per-item callback (an item's span or key): called with the item's scope, it gives the item's value. */
fun interface ItemCallback {
    fun invoke(item: Any?): Any?
}
