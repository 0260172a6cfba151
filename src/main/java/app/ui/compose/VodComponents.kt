package app.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import coil3.compose.AsyncImage

/** The VOD screens' pieces that their compiled lambdas restart (app/ui/compose), written from those callers. */
object VodComponents {
    /**
     * A VOD screen's hero strip (HeroStripLambda, kind 0): the poster at [posterUrl] (none when null) beside [title]
     * and [subtitle]; the whole strip runs [onClick].
     */
    @JvmStatic
    @Composable
    fun VodHeroStrip(
        title: String,
        subtitle: String? = null,
        posterUrl: String? = null,
        onClick: () -> Unit = {},
        modifier: Modifier = Modifier,
    ) {
        Row(
            modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (posterUrl != null) AsyncImage(model = posterUrl, contentDescription = title, modifier = Modifier.size(120.dp, 180.dp))
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(title, style = MaterialTheme.typography.headlineSmall)
                if (!subtitle.isNullOrBlank()) Text(subtitle, style = MaterialTheme.typography.bodyMedium)
            }
        }
    }
}
