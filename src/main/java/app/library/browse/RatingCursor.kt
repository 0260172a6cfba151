/*
 * Groups a rating, name and id as one value with structural equality.
 */
package app.library.browse

data class RatingCursor(
    val rating: Float,
    val name: String,
    val id: Long
)
