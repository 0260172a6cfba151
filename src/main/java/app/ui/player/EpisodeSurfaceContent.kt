/*
 * Renders one episode as a full-width column with the shared episode list item on top and, only
 * for the active item, a coral "now playing" label underneath.
 */
package app.ui.player

import com.bririro.app.R
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import com.bririro.domain.model.Episode
import app.ui.theme.AppColors
import app.ui.theme.AppSpacing

@Composable
internal fun BoxScope.EpisodeSurfaceContent(
    episode: Episode,
    isActiveItem: Boolean
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        PlayerDialogs.EpisodeListItem(
            episode = episode,
            isActive = isActiveItem,
            modifier = Modifier.fillMaxWidth()
        )
        // The label is added below the list item rather than replacing it, so the active entry is
        // taller than the others by the label's height.
        if (isActiveItem) {
            Text(
                text = stringResource(R.string.vod_now_playing),
                style = MaterialTheme.typography.labelSmall,
                color = AppColors.Coral,
                modifier = Modifier.padding(start = 14.dp, end = 14.dp, bottom = AppSpacing.Small)
            )
        }
    }
}
