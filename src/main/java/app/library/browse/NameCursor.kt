/*
 * Pairs a name with an id as one value with structural equality.
 */
package app.library.browse

data class NameCursor(
    val name: String,
    val id: Long
)
