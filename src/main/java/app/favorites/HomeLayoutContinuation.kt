/*
 * Assembles home and settings screen state from raw lists, maps and settings values. Each builder
 * is a pure function that combines its inputs into a ui model, snapshot or pair, with no shared
 * state, so callers may run them in any order.
 */
package app.favorites

import app.library.browse.ChannelPresentationSettings
import app.ui.settings.CategoryManagementSnapshot
import com.bririro.domain.model.Category
import com.bririro.domain.model.CategorySortMode
import com.bririro.domain.model.ChannelNumberingMode
import com.bririro.domain.model.ContentType
import com.bririro.domain.model.GroupedChannelLabelMode
import com.bririro.domain.model.LiveChannelGroupingMode
import com.bririro.domain.model.LiveVariantPreferenceMode
import com.bririro.domain.model.VirtualGroup

/**
 * A group missing from counts gets an item count of 0, and promotion is a membership test on
 * promotedGroupIds.
 */
internal fun buildSavedGroups(
    groups: List<VirtualGroup>,
    counts: Map<Long, Int>,
    promotedGroupIds: Set<Long>
): List<SavedGroupManagementUiModel> = groups.map { group ->
    SavedGroupManagementUiModel(
        group = group,
        itemCount = counts[group.id] ?: 0,
        isPromotedOnHome = group.id in promotedGroupIds
    )
}

internal fun buildParentalGroupDraft(
    blockedCategoryIds: Set<Long>,
    blockedChannelRawIds: List<Long>,
    blockedGroupRawKeys: Set<Long>
): Triple<Set<Long>, List<Long>, Set<Long>> = Triple(
    blockedCategoryIds,
    blockedChannelRawIds,
    blockedGroupRawKeys
)

internal fun buildActiveLiveSource(
    userCategories: List<Category>,
    providerCategories: List<Category>,
    selectedCategoryId: Long?
): Pair<List<Category>, Category?> {
    // Provider categories come before user categories, so on a duplicate id firstOrNull picks the
    // provider one.
    val categories = providerCategories + userCategories
    // A null id, the -998 value, or an id with no match all give a null selection.
    return Pair(
        categories,
        selectedCategoryId
            // -998 selects no single category
            ?.takeUnless { it == -998L }
            ?.let { id -> categories.firstOrNull { it.id == id } }
    )
}

internal fun buildCategoryManagementSnapshot(
    categorySortModes: Map<ContentType, CategorySortMode>,
    categories: List<Category>,
    hiddenCategoryIdsByType: Map<ContentType, Set<Long>>
): CategoryManagementSnapshot {
    // A category is hidden only if its id is in the hidden set for its own type; a type absent
    // from the map hides nothing.
    val hiddenCategories = categories.filter { category ->
        val hiddenIds = hiddenCategoryIdsByType[category.type].orEmpty()
        category.id in hiddenIds
    }

    // Hidden categories are sorted by type, then by name within each type.
    return CategoryManagementSnapshot(
        categorySortModes = categorySortModes,
        hiddenCategories = hiddenCategories.sortedWith(
            compareBy<Category>({ it.type }, { it.name })
        )
    )
}

internal fun buildCategorySortModes(
    liveSortMode: CategorySortMode,
    movieSortMode: CategorySortMode,
    seriesSortMode: CategorySortMode
): Map<ContentType, CategorySortMode> = mapOf(
    ContentType.LIVE to liveSortMode,
    ContentType.MOVIE to movieSortMode,
    ContentType.SERIES to seriesSortMode
)

/**
 * values must hold at least four entries in the noted order; a null or a wrong enum type at an
 * index makes its cast throw.
 */
internal fun buildChannelPresentationSettings(
    values: Array<Enum<*>?>,  // [numberingMode, groupingMode, groupedLabelMode, variantPreferenceMode]
    overrides: Map<Long, Long>,
    qualities: Map<Long, String?>
): ChannelPresentationSettings = ChannelPresentationSettings(
    channelNumberingMode = values[0] as ChannelNumberingMode,
    liveChannelGroupingMode = values[1] as LiveChannelGroupingMode,
    groupedChannelLabelMode = values[2] as GroupedChannelLabelMode,
    liveVariantPreferenceMode = values[3] as LiveVariantPreferenceMode,
    preferredVariantOverrides = overrides,
    observedVariantQualities = qualities
)
