package app.search

/** Which kind of content the search covers (the search screen's tabs, in their order). */
enum class ChannelFilter {
    ALL,
    LIVE,
    MOVIES,
    SERIES,
}
