/*
 * Groups added time, optional release date, name and id as one value.
 */
package app.library.browse

data class FreshCursor(
    val addedAt: Long,
    val releaseDate: String?,
    val name: String,
    val id: Long
)
