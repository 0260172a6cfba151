package app.pin

import androidx.compose.runtime.Composable
import androidx.tv.material3.Text

/**
 * A flag's state as text ("On" or "Off"): the content of FlagLambda's flag-only lambdas whose screens show nothing
 * more of them (PIN, channel player, player overlays, guide and provider setup rows).
 */
@Composable
internal fun FlagStateText(flag: Boolean): Any {
    Text(if (flag) "On" else "Off")
    return Unit
}
