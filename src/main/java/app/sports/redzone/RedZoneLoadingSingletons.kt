package app.sports.redzone

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.ui.theme.AppColors

/**
 * Each Compose item lambda is built once and shared, so every list that shows these rows reuses
 * the same instance.
 */
internal object RedZoneLoadingSingletons {
    val loadingNumbersItem: @Composable LazyItemScope.() -> Unit = {
        Text(
            "Loading this game's numbers\u2026",
            color = AppColors.TextSecondary,
            style = MaterialTheme.typography.bodyMedium,
        )
    }

    val statsAttributionItem: @Composable LazyItemScope.() -> Unit = {
        Text("Stats provided by ESPN", color = AppColors.Ivory, style = MaterialTheme.typography.labelSmall)
    }

    /** The loading row under the names the given compiled stats list (app/player/coroutines/GameDetailActions) reads. */
    val loading: @Composable LazyItemScope.() -> Unit get() = loadingNumbersItem

    /** The attribution row: the stats list's footer. */
    val footer: @Composable LazyItemScope.() -> Unit get() = statsAttributionItem
}
