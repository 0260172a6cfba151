package app.guide

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import app.compose.focus.TvClickableSurface
import androidx.tv.material3.Text

/** The guide's rows and toolbar parts, as the compiled pieces name them. */
object GuideRowFactory {
    /** A button of the guide's toolbar: [label]; OK runs [onClick], a long press [onLongClick]. */
    @JvmStatic
    @Composable
    fun GuideToolbarButton(label: String, modifier: Modifier = Modifier, onClick: () -> Unit, onLongClick: () -> Unit) {
        TvClickableSurface(onClick = onClick, modifier = modifier, onLongClick = onLongClick) {
            Text(label, modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp))
        }
    }

    /** A category chip's content in its box: [label], bold while [selected] ([categoryId]: the chip's category). */
    @Composable
    fun CategoryChipLabel(categoryId: Long, selected: Boolean, label: String, scope: androidx.compose.foundation.layout.BoxScope) = with(scope) {
        Text(
            label,
            fontWeight = if (selected) androidx.compose.ui.text.font.FontWeight.Bold else androidx.compose.ui.text.font.FontWeight.Normal,
            maxLines = 1,
            modifier = Modifier.align(androidx.compose.ui.Alignment.Center).padding(horizontal = 12.dp, vertical = 6.dp),
        )
    }

    /** [CategoryChipLabel] as the compiled box lambda (GuideCategoryFunction, variant 0) calls it. */
    @JvmStatic
    fun buildRow(categoryId: Long, selected: Boolean, label: String, scope: androidx.compose.foundation.layout.BoxScope, composer: androidx.compose.runtime.Composer, changed: Int): Any {
        app.compose.composeIn(composer) { CategoryChipLabel(categoryId, selected, label, scope) }
        return Unit
    }

    /**
     * The guide's toolbar in a row (ComposableScreenLambda, kind 3): [title], then Back ([onBack]), the window half an
     * hour earlier ([onEarlier]), Now ([onNow]), half an hour later ([onLater]) and the guide's options ([onOptions]).
     */
    @JvmStatic
    @Composable
    fun GuideToolbarRow(
        title: String,
        onBack: () -> Unit,
        onEarlier: () -> Unit,
        onNow: () -> Unit,
        onLater: () -> Unit,
        onOptions: () -> Unit,
        modifier: Modifier = Modifier,
    ) {
        androidx.compose.foundation.layout.Row(
            modifier = modifier,
            horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(8.dp),
            verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
        ) {
            Text(title, modifier = Modifier.padding(end = 8.dp))
            GuideToolbarButton("Back", onClick = onBack, onLongClick = {})
            GuideToolbarButton("\u25C0 30 min", onClick = onEarlier, onLongClick = {})
            GuideToolbarButton("Now", onClick = onNow, onLongClick = {})
            GuideToolbarButton("30 min \u25B6", onClick = onLater, onLongClick = {})
            GuideToolbarButton("Options", onClick = onOptions, onLongClick = {})
        }
    }
    /**
     * The guide's hero for a programme (the restart lambda ImmersiveGuideHeroComposable): its title over its channel
     * ([data]), the channel's place in the list ([position] of [channelCount]), until when it runs ([endTime]) and
     * how long ([durationMs]), the channel's logo address ([channelLogoUrl]) and, as badges, catch-up
     * ([hasCatchup]) and the archive ([archive]: it has ended and can be replayed).
     */
    @JvmStatic
    @Composable
    fun ImmersiveGuideHero(
        data: GuideHeroData,
        endTime: String,
        channelLogoUrl: String?,
        hasCatchup: Boolean,
        position: Int,
        channelCount: Int,
        durationMs: Long?,
        archive: Boolean,
        modifier: Modifier = Modifier,
    ) {
        androidx.compose.foundation.layout.Column(
            modifier = modifier.background(app.ui.theme.AppColors.Graphite).padding(16.dp),
            verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(6.dp),
        ) {
            Text(data.program?.title ?: data.channel.name, style = androidx.tv.material3.MaterialTheme.typography.titleLarge, color = app.ui.theme.AppColors.Snow)
            val facts = listOfNotNull(
                data.channel.name,
                if (channelCount > 0) "$position / $channelCount" else null,
                endTime.takeIf { it.isNotBlank() }?.let { "until $it" },
                durationMs?.let { "${it / 60_000L} min" },
            )
            Text(facts.joinToString(" · "), color = app.ui.theme.AppColors.TextSecondary)
            channelLogoUrl?.takeIf { it.isNotBlank() }?.let { Text(it, color = app.ui.theme.AppColors.TextSecondary, maxLines = 1) }
            data.program?.description?.takeIf { it.isNotBlank() }?.let { Text(it, color = app.ui.theme.AppColors.TextSecondary, maxLines = 3) }
            androidx.compose.foundation.layout.Row(horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(8.dp)) {
                if (hasCatchup) GuideHeroBadge("Catch-up", false)
                if (archive) GuideHeroBadge("Archive", true)
            }
        }
    }

    /** A badge of the guide's hero: [text] on [color], framed while [highlighted] (GuideBadgeContent, mode 0). */
    @JvmStatic
    @JvmName("GuideHeroBadge_FNF3uiM")
    @Composable
    fun GuideHeroBadge(text: String, highlighted: Boolean, color: androidx.compose.ui.graphics.Color = app.ui.theme.AppColors.Cobalt) {
        val shape = androidx.compose.foundation.shape.RoundedCornerShape(6.dp)
        Text(
            text,
            color = app.ui.theme.AppColors.Snow,
            modifier = Modifier.background(color, shape)
                .then(if (highlighted) Modifier.border(1.dp, app.ui.theme.AppColors.Coral, shape) else Modifier)
                .padding(horizontal = 8.dp, vertical = 4.dp),
        )
    }
}
