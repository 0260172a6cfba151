package app.sports.ui

import D.g1_2
import app.navigation.o1_2

/**
 * Slides the offset with a value of -260, the reverse of SlideInAnimation.
 */
class SlideOutAnimation(val offset: o1_2) {
    suspend fun slideOut() {
        g1_2.e(offset, -260f)
    }
}
