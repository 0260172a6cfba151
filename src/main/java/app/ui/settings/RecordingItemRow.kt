package app.ui.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Surface
import androidx.tv.material3.Text
import app.ui.theme.AppColors
import com.bririro.domain.model.RecordingItem

/** A recording's row: its programme (else its channel) over its channel, marked while [selected]; OK runs [onClick]. */
@Composable
internal fun RecordingItemRow(item: RecordingItem, selected: Boolean, onClick: () -> Unit) {
    Surface(onClick = onClick, modifier = Modifier.fillMaxWidth()) {
        Column(Modifier.padding(horizontal = 14.dp, vertical = 8.dp)) {
            Text((if (selected) "\u2713 " else "") + (item.programTitle ?: item.channelName), maxLines = 1)
            Text(item.channelName, color = AppColors.textSecondary, maxLines = 1, style = MaterialTheme.typography.labelSmall)
        }
    }
}
