package app.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text

/** The figure tiles of the settings' overviews (ActionButtonContent, kind 1). */
object StatTiles {
    /** A figure: its [value] in [color] over its [label]. */
    @JvmStatic
    @Composable
    @JvmName("statTile")
    fun statTile(label: String, value: String, color: Color, modifier: Modifier = Modifier) {
        Column(modifier) {
            Text(value, color = color, fontWeight = FontWeight.Bold, maxLines = 1, style = MaterialTheme.typography.titleMedium)
            Text(label, color = Color.LightGray, maxLines = 1, style = MaterialTheme.typography.labelSmall)
        }
    }
}
