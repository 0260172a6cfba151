package app.sports.ui

import D.g1_2
import app.navigation.o1_2

suspend fun RevealAnimationCoroutine(listState: o1_2) {
    // Passes the list state with a fixed 260f amount.
    g1_2.e(listState, 260f)
}
