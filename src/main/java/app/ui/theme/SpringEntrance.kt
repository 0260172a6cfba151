package app.ui.theme

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.scaleIn
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.SpringSpec
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/** Brings [content] in with the app's spring: it fades in while growing from 92 % to full size. */
@Composable
fun SpringEntrance(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    // Starts hidden and targets visible at once, so the entrance runs on first composition only.
    val visible = remember { MutableTransitionState(false).apply { targetState = true } }
    // The given AppMotion (Java) holds its spring as a raw SpringSpec; it animates the alpha, a Float.
    @Suppress("UNCHECKED_CAST")
    val fadeSpring = AppMotion.DefaultSpring as SpringSpec<Float>
    AnimatedVisibility(
        visibleState = visible,
        modifier = modifier,
        enter = fadeIn(fadeSpring) + scaleIn(AppMotion.defaultSpring(), initialScale = 0.92f)
    ) {
        content()
    }
}
