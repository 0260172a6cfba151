package app.guide

import androidx.compose.ui.focus.FocusRequester

/**
 * The guide's category column's row (EpgLazyColumnContent's content) is the given category cell [CategoryItem]: the
 * same seven values in the same order (the categories, the selected id, the index the cell reads, the selected
 * categories, the focus requester and the two category callbacks).
 */
@Suppress("UNCHECKED_CAST")
fun LiveTvBuilder(
    categories: List<Any?>, selectedId: Long, selectedIndex: Int, selectedCategories: List<Any?>, focusRequester: FocusRequester,
    onSelect: Function1<Any?, Any?>, onClick: Function1<Any?, Any?>,
): CategoryItem = CategoryItem(categories, selectedId, selectedIndex, selectedCategories, focusRequester, onSelect, onClick)
