package app.catalog

import java.io.File

/**
 * One comparator class whose kind picks the order, as RequestQueue names it: kind 9 orders the media-sync queue's
 * files by name (each name starts with the time it was queued, so the oldest comes first).
 */
class CatalogComparator(private val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = when (kind) {
        9 -> (a as File).name.compareTo((b as File).name)
        else -> error("no comparator of kind $kind")
    }
}
