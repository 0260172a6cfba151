/*
 * Draws the face of the add-channel tile: a large plus sign above a dimmer "Add Channel" label,
 * both centred in a full-width column. The object holds only this one value. It is typed as a
 * BoxScope lambda, so the tile's own Box hosts and sizes it.
 */
package app.multiview

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.tv.material3.MaterialTheme as AppTheme

internal object AddTileComposables {
    val content: @Composable BoxScope.() -> Unit = {
        Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
            Text("＋", color = Color.White, fontWeight = FontWeight.Light, style = AppTheme.typography.titleLarge)
            Spacer(Modifier.height(4.dp))
            // The label uses white at 85% alpha so it reads softer than the pure-white plus sign.
            Text("Add Channel", color = Color.White.copy(alpha = 0.85f), fontWeight = FontWeight.Medium, style = AppTheme.typography.bodyMedium)
        }
    }
}
