/*
 * Decides whether the app runs on a TV-like device. It checks leanback and TV system features
 * first, then the UI mode, then a screen-size heuristic. A composable wrapper caches the answer
 * for each context.
 */
package app.device

import android.app.UiModeManager
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

fun isTelevisionDevice(context: Context): Boolean {
    val pm = context.packageManager
    if (pm.hasSystemFeature("android.software.leanback")) return true
    if (pm.hasSystemFeature("android.software.leanback_only")) return true
    if (pm.hasSystemFeature("android.hardware.type.television")) return true
    if (pm.hasSystemFeature("amazon.hardware.fire_tv")) return true
    val uiMode = context.getSystemService("uimode") as? UiModeManager
    // 4 is Configuration.UI_MODE_TYPE_TELEVISION.
    if (uiMode?.currentModeType == 4) return true
    val smallestWidthDp = context.resources.configuration.screenWidthDp
    // For example, a screen 960 dp wide with no touchscreen feature counts as a TV.
    if (!pm.hasSystemFeature("android.hardware.touchscreen") && smallestWidthDp >= 900) return true
    return false
}

@Composable
fun rememberIsTelevisionDevice(): Boolean {
    val context = LocalContext.current
    // The check reruns only when LocalContext provides a different context.
    return remember(context) { isTelevisionDevice(context) }
}
