@file:JvmName("GuideControls")

package app.guide

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.Composable
import androidx.tv.material3.Button
import androidx.tv.material3.Text
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** The guide's favourites-only toggle; marked while only favourite channels show ([enabled]). */
@Composable
fun GuideFavoritesRow(enabled: Boolean, onClick: () -> Unit) {
    Button(onClick = onClick) { Text(if (enabled) "• Favorites" else "Favorites") }
}

/** Opens the guide's view options (its row density and channel modes); [enabled] while they can open. */
@Composable
fun GuideViewOptionsRow(enabled: Boolean, onClick: () -> Unit) {
    Button(onClick = onClick, enabled = enabled) { Text("View options") }
}

/** Scrolls the requester's element into view after [delayMs] (the soft keyboard has had time to appear). */
fun bringIntoViewDelayed(scope: CoroutineScope, requester: BringIntoViewRequester, delayMs: Long) {
    scope.launch {
        delay(delayMs)
        requester.bringIntoView()
    }
}
