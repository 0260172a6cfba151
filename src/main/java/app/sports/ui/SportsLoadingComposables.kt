/*
 * Holds a LazyItemScope item that only shows SportsLoadingUi's default loading indicator.
 */
package app.sports.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object SportsLoadingComposables {
    val loadingItem: @Composable LazyItemScope.() -> Unit = {
        SportsLoadingUi.loadingIndicatorDefault()
    }
}
