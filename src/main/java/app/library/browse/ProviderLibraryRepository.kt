package app.library.browse

/** The series repository under the name the given series category loaders call it. */
typealias ProviderLibraryRepository = SeriesRepository
