/*
 * Holds a reusable property reference that reads a Movie's Long id.
 */
package app.ui.movies

import com.bririro.domain.model.Movie
import kotlin.reflect.KProperty1

object MovieIdPropertyB {
    val idProperty: KProperty1<Movie, Long> = Movie::id
}
