package app.home.flow

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.tv.material3.Button
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import app.ui.theme.AppColors
import com.bririro.app.ui.screens.home.HomeViewModel
import com.bririro.domain.model.Channel

private val HOME_SECTIONS = listOf("Guide" to "guide", "Movies" to "movies", "Series" to "series", "Favorites" to "favorites", "Search" to "search")

/**
 * Live TV: the active provider's categories on the left, the selected category's numbered
 * channels on the right. Choosing a channel hands it, with the list to zap through and its
 * category, to [onPlayChannel]; the section buttons go to [onNavigate]'s routes. The navigation
 * graph hands its MultiViewViewModel in as [multiViewViewModel]; nothing here reads it yet.
 */
@Composable
fun HomeScreen(
    onPlayChannel: (Channel, List<Channel>, Long?, Long?, String?) -> Unit,
    onNavigate: (String) -> Unit,
    initialCategoryName: String?,
    initialChannelId: Long?,
    viewModel: HomeViewModel = hiltViewModel(),
    multiViewViewModel: Any? = null,
) {
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    Column(
        modifier = Modifier.fillMaxSize().background(AppColors.Ink).padding(horizontal = 32.dp, vertical = 24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            Text(state.activeName.ifBlank { "Live TV" }, color = AppColors.Snow, style = MaterialTheme.typography.headlineSmall)
            HOME_SECTIONS.forEach { (label, route) ->
                Button(onClick = { onNavigate(route) }) { Text(label) }
            }
        }
        state.errorMessage?.let { Text(it, color = AppColors.Coral) }
        if (state.isLoading) {
            Text("Loading channels…", color = AppColors.TextSecondary)
        } else if (state.isEmptyState) {
            Text("No channels yet. Add a provider in Settings.", color = AppColors.TextSecondary)
        }
        Row(modifier = Modifier.fillMaxSize(), horizontalArrangement = Arrangement.spacedBy(24.dp)) {
            LazyColumn(modifier = Modifier.width(280.dp).fillMaxHeight(), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                items(state.categories, key = { it.id }) { category ->
                    val selected = category.id == state.selectedCategory?.id
                    Button(onClick = { viewModel.selectCategory(category) }, modifier = Modifier.fillMaxWidth()) {
                        Text(if (selected) "• ${category.name}" else category.name)
                    }
                }
            }
            LazyColumn(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                items(state.channels, key = { it.id }) { channel ->
                    Button(
                        onClick = {
                            viewModel.selectChannel(channel)
                            onPlayChannel(channel, state.channelList, state.selectedCategory?.id, null, null)
                        },
                        modifier = Modifier.fillMaxWidth(),
                    ) {
                        val number = state.channelNumbers[channel.id]
                        Text(if (number != null) "$number  ${channel.name}" else channel.name)
                    }
                }
            }
        }
    }
}
