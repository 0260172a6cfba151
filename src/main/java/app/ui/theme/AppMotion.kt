package app.ui.theme

import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween

object AppMotion {
    /**
     * DefaultSpring is built once, when the class loads.
     */
    val DefaultSpring: SpringSpec<Float> = spring(dampingRatio = 0.85f, stiffness = 900.0f, visibilityThreshold = 0.001f)
    val ProgressSpec: TweenSpec<Float> = tween(durationMillis = 160)

    /**
     * Builds a new spec on every call rather than returning the cached DefaultSpring field.
     */
    fun <T> defaultSpring(): SpringSpec<T> = spring(stiffness = 900.0f)
}
