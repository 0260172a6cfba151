package app.guide

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding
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
}
