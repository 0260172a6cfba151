/*
 * Duplicates MovieIdReference with the same owner, name and getter signature, returning Movie.id
 * from get. A receiver that is not a Movie throws ClassCastException.
 */
package app.ui.movies

import com.bririro.domain.model.Movie
import kotlin.jvm.internal.PropertyReference1Impl

/**
 * Second property reference to [Movie.id].
 */
class MovieIdReferenceCopy(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : PropertyReference1Impl(owner, name, signature, flags) {
    override fun get(receiver: Any?): Any? {
        return (receiver as Movie).id
    }

    companion object {
        @JvmField
        val INSTANCE = MovieIdReferenceCopy(Movie::class.java, "id", "getId()J", 0)
    }
}
