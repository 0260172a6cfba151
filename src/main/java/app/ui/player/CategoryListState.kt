package app.ui.player

/** A group of a list as the given GroupItemsContent draws it: its [label] and the line under it ([subtitle]). */
class CategoryListState(@JvmField val label: String, @JvmField val subtitle: String?)
