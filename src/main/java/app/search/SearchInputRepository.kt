package app.search

/** The singleton source behind the screens' search input (ViewModelMapComponent wraps it per view model). */
class RepositorySource

/** A screen's search input, over the shared [RepositorySource]. */
class SearchInputRepository(val source: RepositorySource)
