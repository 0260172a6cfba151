/*
 * Saves the category's sort order and, when a position is given, the sort target, then clears the
 * pending sort target.
 */
package app.player.coroutines

import com.bririro.app.ui.screens.player.PlayerViewModel

internal suspend fun PlayerViewModel.resetPlayer(categoryId: Int, currentPosition: Long?) {
    preferencesRepository.saveSortOrder(categoryId)
    if (currentPosition != null) {
        preferencesRepository.saveSortTarget(currentPosition)
    }
    pendingSortTarget.value = null
}
