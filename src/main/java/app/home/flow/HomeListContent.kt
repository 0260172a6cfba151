/*
 * Supplies the body of a lazy list: invoking it with a LazyListScope registers one item per
 * element of items. The key and content-type lambdas are built over that same list. The composable
 * item lambda receives every captured state holder, along with the view model, scope, navigator
 * and callbacks.
 */
package app.home.flow

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import app.focus.Analytics
import app.focus.TvNavigator
import app.fantasy.ui.ItemKeyLambda
import app.fantasy.ui2.MappingFunction
import app.pin.ListItemLambda
import com.bririro.app.ui.screens.home.HomeViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * All values the item content needs are held as fields, so one instance can be passed wherever a
 * LazyListScope receiver function is expected.
 */
class HomeListContent(
    val items: List<Any?>,
    val onAction: (Any?) -> Any?,
    val labels: Map<String, Any?>,
    val compact: Boolean,
    val selectedState: MutableState<Any?>,
    val viewModel: HomeViewModel,
    val loadingState: MutableState<Any?>,
    val errorState: MutableState<Any?>,
    val listState: State<Any?>,
    val focusState: MutableState<Any?>,
    val scope: CoroutineScope,
    val expandedState: MutableState<Any?>,
    val visibleState: MutableState<Any?>,
    val extras: Map<String, Any?>,
    val navigator: TvNavigator,
    val pendingState: MutableState<Any?>,
    val dialogState: MutableState<Any?>,
    val callbacks: Analytics,
    val gridState: MutableState<Any?>
) : (LazyListScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: LazyListScope) {
        // The count and the key and type lambdas all read this one list reference, so an index
        // means the same element in each.
        val list = items
        val keyFactory = MappingFunction(11)
        // Calls items(count, key, contentType, itemContent) once; an empty list registers no
        // items.
        p1.items(
            list.size,
            ItemKeyLambda(keyFactory, 25, list),
            ListItemLambda(20, list),
            composableLambdaInstance(
                802480018,
                true,
                CategoryListItemLambda(
                    items,
                    onAction,
                    labels,
                    compact,
                    selectedState,
                    viewModel,
                    loadingState,
                    errorState,
                    listState,
                    focusState,
                    scope,
                    expandedState,
                    visibleState,
                    extras,
                    navigator,
                    pendingState,
                    dialogState,
                    callbacks,
                    gridState
                )
            ) as @Composable LazyItemScope.(Int) -> Unit
        )
    }
}
