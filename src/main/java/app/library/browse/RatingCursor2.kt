/*
 * Bundles a rating, a name and an id into one value-equal record.
 */
package app.library.browse

data class RatingCursor2(val rating: Float, val name: String, val id: Long)
