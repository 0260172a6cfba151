/*
 * Builds the dashboard's category groups and decides whether an update notice is due.
 * buildCategoryGroups puts the saved favorite category first, then adds up to four categories that
 * pass two filters, ordered by a comparator given the custom id set. It then drops repeated ids
 * and keeps four groups in total. buildUpdateNotice compares a reported latest version with a
 * fixed version held in the code.
 */
package app.browse.filter

import app.ordering.CountComparator
import app.classification.MatchLambda
import app.sync.CategoryComparator
import app.util.CategoryIdUtils
import com.bririro.app.R
import com.bririro.app.ui.screens.dashboard.DashboardViewModel
import com.bririro.domain.model.Category

class CategoryGroupBuilder(val viewModel: DashboardViewModel) {
    suspend fun buildCategoryGroups(categories: List<Category>, favoriteGroupCategoryId: Long?, customCategoryIds: Set<Long>): PreferenceKeys {
        var favoriteGroupCategory: Category? = null
        // A null favorite id leaves favoriteGroupCategory null, so no saved group is added.
        for (c in categories) {
            if (favoriteGroupCategoryId != null && c.id == favoriteGroupCategoryId) {
                favoriteGroupCategory = c
                break
            }
        }
        var groups = buildList<ChannelGroup> {
            if (favoriteGroupCategory != null) {
                var nameStr = viewModel.context.getString(R.string.dashboard_saved_categories)
                add(ChannelGroup(nameStr, favoriteGroupCategory.name, favoriteGroupCategory.id, ReleaseTilesJob.LAST_GROUP))
            }
            var filter1 = categories.asSequence()
            var filter2 = filter1.filter(MatchLambda(26))
            var filter3 = filter2.filter(MatchLambda(27))
            var sortedDescending = filter3.sortedWith(CategoryComparator(6, CountComparator(1, customCategoryIds)))
            var take = sortedDescending.take(4)
            for (c2 in take) {
                // Ids can be negative, so their magnitude is checked against the custom set, while
                // the group keeps the signed id.
                var abs = if (c2.id >= 0L) c2.id else -c2.id
                var name = c2.name
                var str: String = if (CategoryIdUtils.containsId(abs, customCategoryIds)) {
                    viewModel.context.getString(R.string.dashboard_custom_category_episode_group, c2.count)
                } else {
                    viewModel.context.getString(R.string.dashboard_custom_category_group, c2.count)
                }
                add(ChannelGroup(name, str, c2.id, ReleaseTilesJob.CUSTOM_GROUP))
            }
        }
        // Keep only the first group for each id
        var seenIds = HashSet<Long?>()
        var uniqueGroups = ArrayList<ChannelGroup>()
        for (group in groups) {
            if (seenIds.add(group.id)) uniqueGroups.add(group)
        }
        // A favorite plus four candidates makes five groups, so this cap drops the last candidate;
        // favorite 7 with candidates 2, 9, 4, 5 leaves 7, 2, 9, 4.
        var channelGroups = uniqueGroups.take(4)
        return PreferenceKeys(favoriteGroupCategory, channelGroups)
    }

    suspend fun buildUpdateNotice(latestVersionName: String?, latestVersionCode: Int?, installedVersionName: String?): DashboardUpdateNotice? {
        if (latestVersionName == null) return null
        if (latestVersionName.isBlank()) return null
        // A reported version code above the threshold settles the question directly; otherwise the
        // version names are compared.
        var newer = if (latestVersionCode != null && latestVersionCode > 10040) true else {
            // Segment-wise numeric comparison; missing or non-numeric segments count as 0
            var latestSegments = latestVersionName.removePrefix("DuckTV ").split(*charArrayOf('.'))
            var currentSegments = "DuckTV 1.0.40".removePrefix("DuckTV ").split(*charArrayOf('.'))
            var maxLen = maxOf(latestSegments.size, currentSegments.size)
            var cmp = 0
            var i = 0
            // For example, latest "1.1" against "1.0.40" gives segments [1, 1] and [1, 0, 40]; at
            // the second segment 1 > 0, so cmp is 1 and a notice is built. Equal segments leave
            // cmp 0, which does not count as newer.
            while (i < maxLen) {
                var latestVal = latestSegments.getOrNull(i)
                var latestNum = latestVal?.toIntOrNull() ?: 0
                var currentVal = currentSegments.getOrNull(i)
                var currentNum = currentVal?.toIntOrNull() ?: 0
                if (latestNum != currentNum) {
                    cmp = latestNum.compareTo(currentNum)
                    break
                }
                i++
            }
            cmp > 0
        }
        if (!newer) return null
        // isDownloaded is true only when the installed name exactly equals the latest name.
        return DashboardUpdateNotice(latestVersion = latestVersionName, isDownloaded = installedVersionName == latestVersionName)
    }
}
