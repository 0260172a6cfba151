package app.library.browse

/** The channel repository under the name the multiview and home code cast it to. */
typealias ContentRepository2 = ChannelRepositoryImpl
