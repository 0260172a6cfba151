/*
 * Maps a resume-watching shortcut to a live TV route and hands it to the event callback.
 */
package app.browse.filter

internal class DashboardEventMapper(private val onEvent: (String) -> Unit) : (ResumeWatchingShortcut) -> Unit {
    /** The form CategoryRowsContent builds (kind 0: a live shortcut opens its category). */
    constructor(kind: Int, onEvent: (String) -> Unit) : this(onEvent)

    override fun invoke(shortcut: ResumeWatchingShortcut) = openShortcut(shortcut)

    fun openShortcut(shortcut: ResumeWatchingShortcut) {
        val categoryId = shortcut.categoryId
        // A category id such as 5 gives "live_tv?categoryId=5"; without one the route is plain
        // "live_tv".
        if (categoryId != null) {
            onEvent("live_tv?categoryId=" + categoryId)
        } else {
            onEvent("live_tv")
        }
    }
}
