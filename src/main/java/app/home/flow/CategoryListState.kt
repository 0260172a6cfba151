package app.home.flow

/**
 * The home's ordered live categories as CategoryListBuilder builds them (with the default, last and pinned ids): the
 * given CategorySelectionContext, which HomeFlowCollector2 takes, under the name the builder calls.
 */
typealias CategoryListState = CategorySelectionContext
