package app.player.coroutines

import kotlinx.coroutines.flow.MutableStateFlow

/** Clears the pending item (the given PlaybackSeekCoroutine's `pendingItemState.update(null)`). */
internal fun <T> MutableStateFlow<T?>.update(value: Nothing?) {
    this.value = value
}
