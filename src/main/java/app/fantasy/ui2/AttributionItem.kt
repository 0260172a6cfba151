/*
 * Supplies a lazy-list item body that renders the Yahoo attribution strip.
 */
package app.fantasy.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal val attributionContent: @Composable LazyItemScope.() -> Unit = {
    YahooAttributionStrip()
}
