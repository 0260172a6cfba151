/*
 * Draws the refresh button label for one programme-guide source inside a box. The composable
 * invoke shows "..." while the source's id is in the state's refreshingSourceIds and "Refresh"
 * otherwise. It then draws that text through the private refreshLabelText lambda, which applies
 * the small button style.
 */
package app.ui.settings

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.BoxScope
import app.ui.theme.AppColors
import com.bririro.domain.model.EpgSource
import app.ui.theme.Spacing
import androidx.tv.material3.Text
import androidx.tv.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier

class EpgSourceRefreshLabel(
    private val state: SettingsUiState,
    private val source: EpgSource
) : Function3<BoxScope, Composer, Int, Unit> {

    override fun invoke(p1: BoxScope, composer: Composer, i: Int) {
        val composerImpl = composer as ComposerImpl
        // The body runs unless i masked with 0x11 equals 16 and the composer reports skipping; in
        // that case skipToGroupEnd keeps the earlier output.
        if (((i and 0x11) != 16 || !composerImpl.skipping)) {
            // For example, a source with id 3 shows "..." while 3 is in refreshingSourceIds, and
            // "Refresh" as soon as 3 is removed.
            val label = if (source.id in state.refreshingSourceIds) "..." else "Refresh"
            (refreshLabelText as androidx.compose.runtime.internal.ComposableLambda).invoke(label, composer, 0)
            return
        }
        composerImpl.skipToGroupEnd()
    }
}

/** The label's text, in the settings' small button style (the composable part of [EpgSourceRefreshLabel]). */
private val refreshLabelText: @androidx.compose.runtime.Composable (String) -> Unit = { label ->
    Text(
        text = label,
        modifier = Modifier.padding(horizontal = Spacing.labelPadding, vertical = 6.dp),
        color = AppColors.buttonText,
        style = MaterialTheme.typography.labelSmall,
    )
}
