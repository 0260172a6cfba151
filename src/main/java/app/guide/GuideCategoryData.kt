/*
 * A holder for the category settings the guide reads: provider and custom category lists, hidden
 * ids, sort mode and the show-all and numbering flags.
 */
package app.guide

import com.bririro.domain.model.Category
import com.bririro.domain.model.CategorySortMode

internal data class GuideCategoryData(
    @JvmField
    val providerCategories: List<Category>,
    @JvmField
    val customCategories: List<Category>,
    @JvmField
    val hiddenCategoryIds: Set<Long>,
    @JvmField
    val sortMode: CategorySortMode,
    @JvmField
    val showAllChannels: Boolean,
    /** Channels numbered per provider (the guide's channel numbering setting) rather than across the list. */
    val providerByNumber: Boolean = false,
) {
    /**
     * Java callers do not see the default value, so this five-argument constructor fills
     * providerByNumber with false for them.
     */
    constructor(providerCategories: List<Category>, customCategories: List<Category>, hiddenCategoryIds: Set<Long>, sortMode: CategorySortMode, showAllChannels: Boolean) :
        this(providerCategories, customCategories, hiddenCategoryIds, sortMode, showAllChannels, false)
}
