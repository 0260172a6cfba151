package app.home.flow

import androidx.compose.ui.focus.FocusRequester

/**
 * The sidebar opened from the first category (CategoryKeyHandler): focus goes to the entry of
 * [categoryId] among [focusRequesters] (category id to its entry's requester); an entry not yet
 * attached keeps the focus where it is.
 */
suspend fun categoryChangeAction(categoryId: Long?, focusRequesters: Map<*, *>) {
    val requester = focusRequesters[categoryId] as? FocusRequester ?: return
    runCatching { requester.requestFocus() }
}
