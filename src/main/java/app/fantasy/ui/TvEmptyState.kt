/*
 * Shows a centered empty-state message card filling the space it is given. The card has a faint
 * white gradient, a faint border, and a title and subtitle of at most three lines each.
 * BoxWithConstraints measures the available width to size the card. renderEmptyState calls the
 * composable with its default modifier and returns Unit.
 */
package app.fantasy.ui

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.tv.material3.MaterialTheme
import app.ui.compose.AppMessageState
import app.ui.tokens.TextColors

@Composable
internal fun TvEmptyState(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
) {
    BoxWithConstraints(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        AppMessageState(
            title = title,
            subtitle = subtitle,
            modifier = Modifier.fillMaxWidth(if (maxWidth < 700.dp) 0.90f else 0.62f),
            backgroundBrush = Brush.linearGradient(
                colors = listOf(Color.White.copy(alpha = 0.05f), Color.White.copy(alpha = 0.02f))
            ),
            borderColor = Color.White.copy(alpha = 0.08f),
            titleStyle = MaterialTheme.typography.headlineMedium,
            subtitleStyle = MaterialTheme.typography.bodyMedium,
            titleColor = TextColors.Primary,
            subtitleColor = TextColors.Secondary,
            titleMaxLines = 3,
            subtitleMaxLines = 3
        )
    }
}

/**
 * The empty state's content in its BoxWithConstraints (the compiled ScreenRouter, kind 0): [title] over [subtitle]
 * in the message card, through [TvEmptyState] over the same space.
 */
@Composable
fun renderEmptyState(title: String, subtitle: String, scope: androidx.compose.foundation.layout.BoxWithConstraintsScope): Any {
    // The scope argument goes unused here, and TvEmptyState measures its own fillMaxSize box
    // instead.
    TvEmptyState(title, subtitle)
    return Unit
}
