package app.ui.motion

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.display.AnimationSettings

/** True when the device has its animations turned off: the fantasy screens then skip their animations and crossfades. */
@Composable
fun rememberReducedMotionEnabled(): Boolean {
    val context = LocalContext.current
    return remember(context) { AnimationSettings.areAnimationsDisabled(context) }
}
