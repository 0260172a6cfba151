package app.data

/** The combined M3U sources' repository under the name the home's given CombinedCategoryChannelsLoader casts to: the graph's LiveSourceRepositoryImpl. */
typealias CombinedM3uRepositoryImpl = app.library.browse.LiveSourceRepositoryImpl
