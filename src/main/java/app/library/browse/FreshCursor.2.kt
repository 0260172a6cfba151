/*
 * Groups a last-modified time, a name and an id into one value-compared record.
 */
package app.library.browse

internal data class FreshCursor2(
    val lastModified: Long,
    val name: String,
    val id: Long,
)
