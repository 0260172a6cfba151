/*
 * Pairs a name with an id as one value-compared record.
 */
package app.library.browse

internal data class NameCursor2(
    val name: String,
    val id: Long,
)
