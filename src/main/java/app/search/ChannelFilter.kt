package app.search

import com.bririro.app.R

/** Which kind of content the search covers (the search screen's tabs, in their order); [labelRes]: the tab's name. */
enum class ChannelFilter(@JvmField val labelRes: Int) {
    ALL(R.string.search_tab_all),
    LIVE(R.string.search_tab_live),
    MOVIES(R.string.search_tab_movies),
    SERIES(R.string.search_tab_series),
}
