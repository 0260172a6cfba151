package app.util

/** Id list helpers (the given guide filters' `util.IdLists`). */
object IdLists {
    /** Adds [id] to [ids] (a favourite's content id, collected before the set is made). */
    @JvmStatic
    fun addId(id: Long, ids: MutableList<Long>) {
        ids.add(id)
    }
}
