/*
 * Draws a refresh button label inside a box from a single Boolean. The composable invoke shows
 * "..." while refreshing is true and "Refresh" otherwise. It then draws that text through the
 * private refreshButtonText lambda, which applies the small button style.
 */
package app.ui.settings

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.BoxScope
import app.ui.theme.AppColors
import app.ui.theme.Spacing
import androidx.tv.material3.Text
import androidx.tv.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier

class RefreshLabel(
    private val refreshing: Boolean
) : Function3<BoxScope, Composer, Int, Unit> {

    override fun invoke(p1: BoxScope, composer: Composer, i: Int) {
        val composerImpl = composer as ComposerImpl
        // The body runs unless i masked with 0x11 equals 16 and the composer reports skipping; in
        // that case skipToGroupEnd leaves the earlier text as it was.
        if (((i and 0x11) != 16 || !composerImpl.skipping)) {
            // The flag is fixed when the label is built, so a new RefreshLabel is needed when
            // refreshing changes.
            val text = if (refreshing) "..." else "Refresh"
            (refreshButtonText as androidx.compose.runtime.internal.ComposableLambda).invoke(text, composer, 0)
            return
        }
        composerImpl.skipToGroupEnd()
    }
}

/** The label's text, in the settings' small button style (the composable part of [RefreshLabel]). */
private val refreshButtonText: @androidx.compose.runtime.Composable (String) -> Unit = { text ->
    androidx.tv.material3.Text(
        text = text,
        modifier = androidx.compose.ui.Modifier.padding(horizontal = Spacing.labelPadding, vertical = 6.dp),
        color = AppColors.buttonText,
        style = androidx.tv.material3.MaterialTheme.typography.labelSmall,
    )
}
