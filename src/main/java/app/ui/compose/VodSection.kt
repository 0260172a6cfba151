package app.ui.compose

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

/** A VOD section's heading in its box (the compiled ScreenRouter, kind 2): [title] over [subtitle], as the VOD screens' header. */
@Composable
fun VodSection(title: String, subtitle: String, scope: BoxScope): Any {
    VodScreenComponents.AppScreenHeader(title, subtitle)
    return Unit
}
