/*
 * Groups the search filter inputs into one value with structural equality.
 */
package app.search

import com.bririro.domain.model.Provider

data class SearchFilterParams(
	val provider: Provider?,
	val query: String,
	val tab: ChannelFilter,
	val level: Int,
	val unlockedCategoryIds: Set<Long>,
)
