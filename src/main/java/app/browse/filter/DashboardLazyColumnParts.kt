package app.browse.filter

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.tv.material3.Text
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors

/** The dashboard's sections row content under the name DashboardLazyColumnContent calls: the given CategoryRowsContent (same ten values, same order). */
typealias ActionAdapter = CategoryRowsContent

/**
 * The dashboard's provider warnings, one line each, as one list item (DashboardLazyColumnContent's "provider_warnings";
 * its compiled form, SHELL's TripleArgDispatcher kind 5, is out): what DashboardScreen drew itself before.
 */
@Suppress("UNUSED_PARAMETER")
fun providerWarningsItem(onNavigate: Function1<*, *>, uiState: State<DashboardUiState>): @Composable LazyItemScope.() -> Unit = {
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        uiState.value.providerWarnings.forEach { warning -> Text(warning, color = AppColors.Coral) }
    }
}

/**
 * A ComposableLambda as a lazy item's content. A cast will not do: Kotlin's cast to a function type checks the arity
 * by the first FunctionN the object implements, and ComposableLambda's first is Function2.
 */
fun itemContent(lambda: androidx.compose.runtime.internal.ComposableLambda): @Composable LazyItemScope.() -> Unit =
    { lambda.invoke(this, androidx.compose.runtime.currentComposer, 0) }

/** The same for an indexed item's content (scope, index). */
fun indexedItemContent(lambda: androidx.compose.runtime.internal.ComposableLambda): @Composable LazyItemScope.(Int) -> Unit =
    { index -> lambda.invoke(this, index, androidx.compose.runtime.currentComposer, 0) }
