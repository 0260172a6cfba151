/*
 * Compares Comparable values by their natural order, ascending when order is 0 and descending for
 * any other value.
 */
package app.util.sort

class NaturalOrderComparator(private val order: Int) : Comparator<Comparable<Any?>> {
    override fun compare(a: Comparable<Any?>, b: Comparable<Any?>): Int {
        return when (order) {
            0 -> a.compareTo(b)
            else -> b.compareTo(a)
        }
    }

    /**
     * Returns the shared opposite-direction instance instead of wrapping this comparator.
     */
    override fun reversed(): Comparator<Comparable<Any?>> {
        return when (order) {
            0 -> DESCENDING
            else -> ASCENDING
        }
    }

    companion object {
        val ASCENDING = NaturalOrderComparator(0)
        val DESCENDING = NaturalOrderComparator(1)
    }
}
