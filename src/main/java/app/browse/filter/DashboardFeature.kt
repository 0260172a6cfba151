/*
 * Holds one featured card: its text, optional artwork and the action its button starts.
 */
package app.browse.filter

data class DashboardFeature(
    val title: String,
    val summary: String,
    val artworkUrl: String?,
    val actionLabel: String,
    val actionType: DashboardActionType,
)
