/*
 * Filters a browse list by the kind fixed at construction and a tier given per call. The kind
 * picks the element type the untyped input is cast to. The tier decides whether protected items
 * are dropped; otherwise the same list comes back.
 */
package app.browse.filter

import com.bririro.data.local.entity.CategoryEntity
import com.bririro.data.local.entity.MovieBrowseEntity
import com.bririro.data.local.entity.SeriesBrowseEntity
import com.bririro.domain.model.Channel
import app.epg.mapper.toCategory

// Kinds 0-1 filter channels, 2 and 21 categories, 3-20 movies, the rest series.
internal class BrowseFilterSuspend(
    private val filterKind: Int,
) : suspend (Any?, Int) -> Any? {
    /** The compiled suspend lambda's constructor (arity, kind, completion) the given flows call. */
    constructor(arity: Int, filterKind: Int, completion: kotlin.coroutines.Continuation<*>?) : this(filterKind)

    /**
     * Null items throws at the cast; element types are unchecked until filtering reads them.
     */
    override suspend fun invoke(items: Any?, filterTier: Int): Any? {
        return when (filterKind) {
            0, 1 -> @Suppress("UNCHECKED_CAST") (items as List<Channel>).let { channels ->
                if (filterTier > 1) {
                    // Channels filter from tier 2, while other kinds wait for tier 3; tier 2
                    // already drops adult or protected channels.
                    channels.filterNot {
                        it.isAdult || it.isUserProtected
                    }
                } else {
                    channels
                }
            }

            // Mapping comes first, so the flags are read from each mapped category and a new list
            // is always returned.
            2, 21 -> @Suppress("UNCHECKED_CAST") (items as List<CategoryEntity>).map {
                it.toCategory()
            }.let { categories ->
                if (filterTier >= 3) {
                    categories.filterNot {
                        it.isAdult || it.isUserProtected
                    }
                } else {
                    categories
                }
            }

            in 3..20 -> @Suppress("UNCHECKED_CAST") (items as List<MovieBrowseEntity>).let { entities ->
                if (filterTier >= 3) {
                    // Movies and series drop only user-protected items, with no adult check.
                    entities.filterNot { it.isUserProtected }
                } else {
                    entities
                }
            }

            else -> @Suppress("UNCHECKED_CAST") (items as List<SeriesBrowseEntity>).let { entities ->
                if (filterTier >= 3) {
                    entities.filterNot { it.isUserProtected }
                } else {
                    entities
                }
            }
        }
    }
}
