package app.sports.ui

import D.g1_2
import app.navigation.o1_2

/**
 * Moves the offset state to -260f; all of the animation is done by g1_2.e.
 */
internal suspend fun SlideOutCoroutine(offsetState: o1_2) {
    g1_2.e(offsetState, -260f)
}
