package app.sports.ui

import D.g1_2
import app.navigation.o1_2

/**
 * Slides the offset with a value of 260.
 */
class SlideInAnimation(val offset: o1_2) {
    suspend fun slideIn() {
        g1_2.e(offset, 260f)
    }
}
