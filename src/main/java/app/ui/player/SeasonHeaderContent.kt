/*
 * Draws a season's header: its name above a coloured episode-count line. The result is packaged as
 * an object that can be invoked directly as a BoxScope content function taking a Composer and
 * change flags. Each instance holds one season and its highlight flag and builds its content
 * lambda once. invoke forwards to that lambda, which calls Header.
 */
package app.ui.player

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.data.dao.concatIntString
import app.ui.theme.AppColors
import app.ui.theme.SettingsDividerSpacing
import com.bririro.domain.model.Season

/**
 * Implementing the three-argument function type lets an instance stand in wherever that raw form
 * of a BoxScope content function is expected.
 */
class SeasonHeaderContent(
    val season: Season,
    val highlighted: Boolean,
) : (BoxScope, androidx.compose.runtime.Composer, Int) -> Unit {
    /** The header as the composable lambda SeasonItem hands its surface (rememberComposableLambda calls it so). */
    private val content: @Composable BoxScope.() -> Unit = { Header() }

    /**
     * Passes scope, composer and the changed bitmask through untouched. The cast is unchecked and
     * succeeds only when content really has this three-argument runtime form.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: BoxScope, composer: androidx.compose.runtime.Composer, changed: Int) =
        (content as (BoxScope, androidx.compose.runtime.Composer, Int) -> Unit)(scope, composer, changed)

    @Composable
    private fun BoxScope.Header() {
        Column(
            modifier = Modifier.padding(horizontal = SettingsDividerSpacing.Gap, vertical = 10.dp),
            verticalArrangement = Arrangement.spacedBy(2.dp),
        ) {
            Text(
                text = season.name,
                fontWeight = androidx.compose.ui.text.font.FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.labelMedium,
            )
            // Only this line changes with highlighted, Amber versus Mint; the name keeps the
            // default colour. The count is the size of season.episodes, so an empty list passes 0.
            Text(
                text = concatIntString(season.episodes.size, " episodes"),
                color = if (highlighted) AppColors.Amber else AppColors.Mint,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}
