/*
 * Defines reusable lazy-list item bodies for a status banner, an indigo STARTERS label and the
 * attribution footer.
 */
package app.fantasy.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ui.theme.AppColors

internal val bannerContent: @Composable LazyItemScope.() -> Unit = { StatusBanner() }

internal val startersLabelContent: @Composable LazyItemScope.() -> Unit = {
    FantasySectionLabel(
        text = "STARTERS",
        color = AppColors.Indigo,
    )
}

val footerContent: @Composable LazyItemScope.() -> Unit = { YahooAttributionStrip() }
