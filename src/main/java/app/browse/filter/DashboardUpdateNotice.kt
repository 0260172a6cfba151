/*
 * Pairs the latest version name with an installReady flag for the dashboard's update notice.
 */
package app.browse.filter

data class DashboardUpdateNotice(
    val latestVersionName: String,
    val installReady: Boolean,
)
