package app.sports.ui

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The games the user popped out on the sports screen, one entry per game id, in the order they
 * were last popped out; a singleton, so the list outlives the screen.
 */
@Singleton
class TrackedGamesStore @Inject constructor() {
    val tracked = MutableStateFlow<List<TrackedGame>>(emptyList())

    /** The tracked games under the name the score bar's refresh uses. */
    val games: MutableStateFlow<List<TrackedGame>> get() = tracked
}
