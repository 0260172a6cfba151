/*
 * Fetches one page of guide channels described by a snapshot, then that page's programs, returning
 * both with the next page's offset. The channel query must run first because its result drives the
 * program query.
 */
package app.guide

import com.bririro.app.ui.screens.epg.EpgViewModel

internal class EpgChannelLoader(
    private val model: EpgViewModel,
    private val snapshot: GuideBaseSnapshot
) {
    suspend fun load(): GuidePrefetchedPage? {
        val result = model.loadChannelPage(
            snapshot.providerId,
            snapshot.categoryId,
            snapshot.rawChannelOffset,
            snapshot.effectiveGroupId,
            snapshot.pageSize,
            snapshot.knownChannelIds
        )

        // An empty page returns null and skips the program query.
        if (result.isEmpty()) return null

        val programs = model.loadPagePrograms(
            snapshot.providerId,
            result,
            snapshot.periodStart,
            snapshot.periodEnd
        )

        // The next offset adds the full page size whatever the returned count, e.g. 40 + 20 = 60.
        return GuidePrefetchedPage(
            channels = result,
            programs = programs,
            nextRawOffset = snapshot.rawChannelOffset + snapshot.pageSize
        )
    }
}
