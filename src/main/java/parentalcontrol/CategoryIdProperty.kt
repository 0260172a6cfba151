/*
 * Maps a category to its id, for use in map calls.
 */
package parentalcontrol

import com.bririro.domain.model.Category

val CategoryIdProperty: (Category) -> Long = { it.id }
