package app.command

/** Which repositories a search asks (the search screen's tab, mapped by SearchFlowSelector). */
enum class SearchTab {
    ALL,
    LIVE,
    MOVIES,
    SERIES,
}
