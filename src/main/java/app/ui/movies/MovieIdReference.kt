/*
 * Exposes Movie.id as a reflective Kotlin property reference, and INSTANCE is the shared object.
 * get casts its receiver, so a non-Movie argument throws ClassCastException.
 */
package app.ui.movies

import com.bririro.domain.model.Movie
import kotlin.jvm.internal.PropertyReference1Impl

/**
 * Property reference to [Movie.id].
 */
class MovieIdReference(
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
        val INSTANCE = MovieIdReference(Movie::class.java, "id", "getId()J", 0)
    }
}
