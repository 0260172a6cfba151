/*
 * Provides the three loading and placeholder items used in lazy lists and grids: a padded spinner
 * row, a tall grid spinner and a message cell. Each body is held once in an object-level lambda,
 * and the public entry points only invoke that lambda with their scope and return Unit as Any.
 */
package app.ui.series

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.compose.AppMessageState

object SeriesLoadingItems {
    /**
     * The scope passed in is forwarded, but no item body uses it.
     */
    val paddedSpinnerLambda: @Composable (LazyItemScope) -> Unit = { paddedSpinnerItem(it) }
    val sizedSpinnerLambda: @Composable (LazyGridItemScope) -> Unit = { sizedSpinnerItem(it) }
    val messageLambda: @Composable (LazyGridItemScope) -> Unit = { messageItem(it) }

    @Composable
    private fun paddedSpinnerItem(scope: LazyItemScope) {
        // Full width with 24 dp above and below, so the row is 24 + 32 + 24 = 80 dp tall around
        // the 32 dp spinner.
        Box(
            modifier = Modifier.fillMaxWidth(1f).padding(vertical = 24.dp),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(modifier = Modifier.size(32.dp), color = Color.White)
        }
    }

    @Composable
    private fun sizedSpinnerItem(scope: LazyGridItemScope) {
        // A fixed 320 dp height keeps the grid cell tall while the default-sized spinner sits
        // centered.
        Box(
            modifier = Modifier.fillMaxWidth(1f).height(320.dp),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(color = Color.White)
        }
    }

    @Composable
    private fun messageItem(scope: LazyGridItemScope) {
        // The title and message come from string resources referenced by raw numeric id.
        AppMessageState(
            title = stringResource(2131756135),
            message = stringResource(2131756806)
        )
    }

    // The given app/ui/player ChannelFunctionDispatcher's kinds 21-23, in this object's order by scope (GUESS: the
    // compiled singletons' order within each scope type is this file's).
    @JvmStatic
    @Composable
    fun loadingItem(scope: androidx.compose.foundation.lazy.LazyItemScope): Any {
        paddedSpinnerLambda(scope)
        return Unit
    }
    @JvmStatic
    @Composable
    fun loadingGridItem(scope: androidx.compose.foundation.lazy.grid.LazyGridItemScope): Any {
        sizedSpinnerLambda(scope)
        return Unit
    }
    @JvmStatic
    @Composable
    fun placeholderGridItem(scope: androidx.compose.foundation.lazy.grid.LazyGridItemScope): Any {
        // Renders the message cell, not a spinner.
        messageLambda(scope)
        return Unit
    }
}
