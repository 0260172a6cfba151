@file:JvmName("PlaybackHistoryUi")

package app.fantasy.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Button
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import app.ui.theme.AppColors
import com.bririro.app.ui.screens.dashboard.ContinueWatchingItem

/** The dashboard's continue-watching row (CategoryRowsContent, section 3): each started title with its progress; OK resumes it ([onItemClick]). */
@Composable
fun ContinueWatchingRow(items: List<Any>, onItemClick: (Any?) -> Unit, modifier: Modifier = Modifier) {
    if (items.isEmpty()) return
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text("Continue watching", color = AppColors.Snow, style = MaterialTheme.typography.titleMedium)
        LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            items(items) { item ->
                Button(onClick = { onItemClick(item) }) {
                    Text(if (item is ContinueWatchingItem) "${item.title} · ${item.progress}%" else item.toString())
                }
            }
        }
    }
}
