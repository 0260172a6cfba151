/*
 * Turns a search candidate into the text that is matched against a query. The companion holds one
 * shared instance per kind. invoke casts its argument to the type its kind expects, so passing
 * another type throws ClassCastException. Channels give their name, canonical name and optional
 * variant original name joined by spaces, categories give a lowercased name, and movies and series
 * give their name unchanged.
 */
package app.library.browse

import com.bririro.domain.model.Channel
import com.bririro.domain.model.CombinedCategory
import com.bririro.domain.model.Movie
import com.bririro.domain.model.Series
import java.util.Locale

/**
 * The constructor is private, so only the six companion instances exist.
 */
internal class SearchNameSelector private constructor(
    private val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val channel = value as Channel
                // Example: name "A" and canonicalName "a" with no current variant give "A a"; with
                // an originalName of "X" the result is "A a X".
                return buildString {
                    append(channel.name)
                    append(' ')
                    append(channel.canonicalName)
                    channel.currentVariant?.originalName?.let { originalName ->
                        append(' ')
                        append(originalName)
                    }
                }
            }

            1 -> {
                value as CombinedCategory
                // Locale.ROOT keeps the lowercasing the same on every device locale.
                return value.category.name.lowercase(Locale.ROOT)
            }

            // Kinds 2 and 3 return the same value, and so do 4 and 5.
            2 -> {
                value as Movie
                return value.name
            }

            3 -> {
                value as Movie
                return value.name
            }

            4 -> {
                value as Series
                return value.name
            }

            else -> {
                value as Series
                return value.name
            }
        }
    }

    internal companion object {
        val CHANNEL: SearchNameSelector = SearchNameSelector(kind = 0)

        val CATEGORY: SearchNameSelector = SearchNameSelector(kind = 1)

        val MOVIE: SearchNameSelector = SearchNameSelector(kind = 2)

        val MOVIE_ALT: SearchNameSelector = SearchNameSelector(kind = 3)

        val SERIES: SearchNameSelector = SearchNameSelector(kind = 4)

        val SERIES_ALT: SearchNameSelector = SearchNameSelector(kind = 5)
    }
}
