/*
 * Renders one guide source as a small, padded label that reads "+ " followed by the source's name,
 * in a fixed ARGB colour. The source is fixed when the item is built, and each call of invoke
 * draws that same label.
 */
package app.ui.settings

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import app.ui.theme.SettingsDividerSpacing
import com.bririro.domain.model.EpgSource

internal class EpgSourceItem(private val source: EpgSource) {
    @Composable
    operator fun invoke(scope: androidx.compose.foundation.layout.BoxScope) {
        Text(
            text = "+ ${source.name}",
            modifier = Modifier.padding(horizontal = SettingsDividerSpacing.itemSpacing, vertical = 6.dp),
            color = Color(0xFF66BB6A),
            style = MaterialTheme.typography.labelSmall
        )
    }
}
