package app.sync

/** How one catalogue page's load ended (TimedPageOutcome's outcome): the page's items, or its failure. */
typealias LoadOutcome = FetchResult
