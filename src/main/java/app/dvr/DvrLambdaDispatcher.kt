package app.dvr

/**
 * The recordings list's item lambdas as a list-index lookup (app.pin.ListItemLambda) receives them: the lookup
 * that takes one reads the list's Long entries (its branch 11) and keeps nothing of it.
 */
class DvrLambdaDispatcher
