/*
 * Supplies the dashboard's small composable bodies: a centered indigo loading spinner for a lazy
 * list row, the two button captions and a small surface caption. Each is written as an extension
 * on the layout scope it runs in. The object then re-exposes each one as a static method that
 * takes the scope as an ordinary argument, calls the extension on it and returns Unit typed as
 * Any.
 */
package app.browse.filter

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import app.ui.theme.AppColors
import com.bririro.app.R

@Composable
fun LazyItemScope.listItemContent() {
    // Full width with extra top padding keeps the spinner centered horizontally and offset from
    // the row above it.
    Box(
        modifier = Modifier.fillMaxWidth().padding(top = 28.dp, bottom = 12.dp),
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator(color = AppColors.Indigo)
    }
}

@Composable
fun RowScope.primaryButtonContent() {
    Text(
        text = stringResource(R.string.dashboard_open_search),
    )
}

@Composable
fun RowScope.secondaryButtonContent() {
    Text(
        text = stringResource(R.string.dashboard_add_provider),
    )
}

@Composable
fun BoxScope.surfaceContent() {
    // The caption gets its own inner padding, so the enclosing box needs no padding to keep the
    // text off its edges.
    Text(
        text = stringResource(R.string.dashboard_surface_label),
        modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
        style = MaterialTheme.typography.labelSmall,
    )
}

/** The dashboard's content lambdas in the static form their compiled dispatcher (ContextMenuComposableDispatcher) calls: the scope first, Unit back. */
object DashboardComposables {
    @JvmStatic
    @Composable
    fun listItemContent(scope: LazyItemScope): Any {
        scope.listItemContent()
        // Unit is returned as an Any value, so a caller that expects an object result always
        // receives one.
        return Unit
    }

    @JvmStatic
    @Composable
    fun primaryButtonContent(scope: RowScope): Any {
        scope.primaryButtonContent()
        return Unit
    }

    @JvmStatic
    @Composable
    fun secondaryButtonContent(scope: RowScope): Any {
        scope.secondaryButtonContent()
        return Unit
    }

    @JvmStatic
    @Composable
    fun surfaceContent(scope: BoxScope): Any {
        scope.surfaceContent()
        return Unit
    }

    /** The loading row as DashboardLazyColumnContent hands it to `item`: the spinner of [listItemContent]. */
    @JvmField
    val listItemComposable: @Composable LazyItemScope.() -> Unit = { listItemContent() }
}
