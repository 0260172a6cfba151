package app.sports.ui

/**
 * The F1 detail screen's section (SelectionCallbackAction's cases 13-16 choose it, MultiLambda draws by its ordinal
 * 0 to 3, CompositionDefaultsProvider's state starts at RESULTS).
 */
enum class DetailSection { RESULTS, SCHEDULE, DRIVERS, CONSTRUCTORS }
