package com.bririro.domain.model

/** A page request of the movie or series library. */
data class LibraryBrowseQuery(
    val providerId: Long,
    val categoryId: Long? = null,
    val searchQuery: String? = null,
    val sortBy: LibrarySortBy = LibrarySortBy.LIBRARY,
    val filterType: LibraryFilterType = LibraryFilterType.ALL,
    val offset: Int = 0,
    val limit: Int = 50,
)
