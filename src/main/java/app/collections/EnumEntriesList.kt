/*
 * Presents an enum's entries array as a read-only random-access list indexed by ordinal. contains
 * and indexOf check only the slot at a constant's ordinal, by identity, and so rely on the array
 * being in ordinal order.
 */
@file:Suppress("SEALED_INHERITOR_IN_DIFFERENT_MODULE", "SEALED_INHERITOR_IN_DIFFERENT_PACKAGE")
package app.collections

import java.io.Serializable
import kotlin.enums.EnumEntries
import java.util.RandomAccess

internal class EnumEntriesList<E : Enum<E>>(
    private val entries: Array<E>
) : AbstractList<E>(), EnumEntries<E>, RandomAccess, Serializable {
    override val size: Int get() = entries.size

    override fun contains(element: E): Boolean {
        // Check by identity since all enum entries are singletons
        val ordinal = element.ordinal
        // With three entries, an element of ordinal 5 yields false here instead of an index
        // exception.
        return ordinal in entries.indices && entries[ordinal] === element
    }

    override fun get(index: Int): E {
        if (index < 0 || index >= entries.size) {
            throw IndexOutOfBoundsException("index: $index, size: ${entries.size}")
        }
        return entries[index]
    }

    override fun indexOf(element: E): Int {
        val ordinal = element.ordinal
        return if (ordinal in entries.indices && entries[ordinal] === element) ordinal else -1
    }

    /**
     * Only one slot is ever checked, so the first and last match are the same.
     */
    override fun lastIndexOf(element: E): Int = indexOf(element)
}
