/*
 * Groups one dashboard result: content shelves, live context, three catalogue counts and an
 * optional update notice.
 */
package app.browse.filter

data class DashboardSnapshot(
    val shelves: DashboardContentShelves,
    val liveContext: DashboardLiveContext,
    val liveChannelCount: Int,
    val movieCount: Int,
    val seriesCount: Int,
    val updateNotice: DashboardUpdateNotice?,
)
