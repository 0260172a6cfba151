package app.browse.filter

import com.bririro.domain.model.Category

/** The live part of one dashboard snapshot: the live shortcuts and the last live category watched. */
data class DashboardLiveContext(
    val liveShortcuts: List<ResumeWatchingShortcut>,
    val lastLiveCategory: Category?,
)
