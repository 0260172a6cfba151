package app.util

/** Category id checks. */
object CategoryIdUtils {
    /** Whether [id] is among [ids]; a null set contains nothing. */
    @JvmStatic
    fun containsId(id: Long, ids: Collection<Long>?): Boolean = ids != null && id in ids
}
