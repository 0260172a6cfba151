package app.filter

import app.filter.ranking.fileSlugKey
import app.filter.ranking.naturalKey
import java.util.Locale

/**
 * Compares items by a rank computed from their trimmed, lower-cased key,
 * breaking ties with a second rank of the same key.
 */
internal class NameKeyComparator(
    private val keySelector: (Any) -> String,
    private val name: String,
    private val regionOrder: ArrayList<String>,
) : Comparator<Any> {
    /**
     * The key is trimmed and lower-cased in the ROOT locale before ranking, so the order does not
     * depend on case or the device language.
     */
    private val primary = Comparator { a: Any, b: Any ->
        val aKey = keySelector(a).trim().lowercase(Locale.ROOT).naturalKey(name, regionOrder)
        val bKey = keySelector(b).trim().lowercase(Locale.ROOT).naturalKey(name, regionOrder)
        compareValues(aKey, bKey)
    }

    override fun compare(left: Any, right: Any): Int {
        val diff = primary.compare(left, right)
        if (diff != 0) return diff
        // The slug rank is computed only when the primary rank ties, which avoids deriving a
        // second key for most pairs.
        val aSlug = keySelector(left).trim().lowercase(Locale.ROOT).fileSlugKey(regionOrder)
        val bSlug = keySelector(right).trim().lowercase(Locale.ROOT).fileSlugKey(regionOrder)
        return compareValues(aSlug, bSlug)
    }
}
