@file:JvmName("ChannelOverlayState")

package app.fantasy.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors

/**
 * A channel row's programme progress inside its box, as the compiled slot lambda (ContentLambda, kind 0) calls it: the
 * part of the programme already aired ([progress], 0 to 1) over the whole, lit while [active] (the row has the focus).
 */
@Composable
fun rowContent(progress: Float, active: Boolean, scope: BoxScope): Unit? {
    with(scope) {
        Box(Modifier.fillMaxWidth().height(3.dp).background(AppColors.Smoke).align(Alignment.BottomStart))
        Box(
            Modifier.fillMaxWidth(progress.coerceIn(0f, 1f)).height(3.dp)
                .background(if (active) AppColors.Gold else AppColors.textSecondary).align(Alignment.BottomStart),
        )
    }
    return Unit
}
