package app.pin

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** A dialog card's width by its box's: below 700dp 90 %, below 1280dp 58 %, else 42 % (the group dialogs' steps). */
internal fun dialogCardWidth(maxWidth: Dp): Modifier = when {
    maxWidth < 700.dp -> Modifier.fillMaxWidth(0.9f)
    maxWidth < 1280.dp -> Modifier.fillMaxWidth(0.58f)
    else -> Modifier.fillMaxWidth(0.42f)
}

/**
 * A dialog's BoxWithConstraints content, as DispatchLambda runs it for each dialog: [content], the dialog card that
 * takes its modifier, at the width that [scope]'s constraints give.
 */
@Composable
internal fun DialogCardInBox(content: ComposableLambda, scope: BoxWithConstraintsScope): Any {
    @Suppress("UNCHECKED_CAST")
    (content as @Composable (Modifier) -> Unit)(dialogCardWidth(scope.maxWidth))
    return Unit
}
