package app.library.browse

/** A series of the library, under the name the given series detail steps (seriesItemFetch) take it. */
typealias SeriesItem = com.bririro.domain.model.Series

/** The series' id on the provider (the given seriesItemFetch's name). */
val SeriesItem.remoteId: Long get() = seriesId
