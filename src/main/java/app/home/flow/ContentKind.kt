package app.home.flow

/** Which of the home's lists holds the selection (ComputeSelectionMode, SelectionModeResolver); saved by its name. */
enum class ContentKind { CHANNEL, CATEGORY }
