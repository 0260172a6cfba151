package app.sync

/** How one catalogue page's load ended (TimedPageOutcome's outcome): the page's items, or its failure. */
typealias LoadOutcome = FetchResult

/** One item of a catalogue fetch strategy's answer (Partial's items): a category. */
typealias SourceCatalogItem = com.bririro.domain.model.Category
