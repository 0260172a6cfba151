/*
 * Supplies composable placeholder rows for lazy lists and grids: a compact spinner, a tall spinner
 * and a message block. Each row function is also stored in a lambda value, so callers can hand it
 * directly as item content without building a new lambda.
 */
package app.ui.movies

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
import app.ui.compose.VodScreenComponents

val loadingItemLambda: @Composable LazyItemScope.() -> Unit = { loadingItem() }

@Composable
fun LazyItemScope.loadingItem() {
    // Full width plus 24 dp of vertical padding gives the 32 dp spinner a short, centered row.
    Box(
        modifier = Modifier.fillMaxWidth(1f).padding(vertical = 24.dp),
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(32.dp),
            color = Color.White,
        )
    }
}

@JvmField
val wideLoadingItemLambda: @Composable LazyGridItemScope.() -> Unit = { wideLoadingItem() }

@Composable
fun LazyGridItemScope.wideLoadingItem() {
    // The fixed 320 dp height reserves a tall, full-width cell, and the spinner keeps its default
    // size.
    Box(
        modifier = Modifier.fillMaxWidth(1f).height(320.dp),
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator(color = Color.White)
    }
}

@JvmField
val errorItemLambda: @Composable LazyGridItemScope.() -> Unit = { errorMessageItem() }

@Composable
fun LazyGridItemScope.errorMessageItem() {
    // Both texts come from string resources looked up by raw id.
    VodScreenComponents.AppMessageState(
        title = stringResource(2131755776),
        message = stringResource(2131756806),
    )
}
