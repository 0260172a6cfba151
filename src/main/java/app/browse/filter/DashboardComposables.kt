@file:JvmName("DashboardComposables")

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

/**
 * Spinner row shown as a list item, centered across the full width with extra space above so it
 * sits apart from the item before it.
 */
@JvmName("listItemContentBody")
@Composable
fun LazyItemScope.listItemContent() {
    Box(
        modifier = Modifier.fillMaxWidth().padding(top = 28.dp, bottom = 12.dp),
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator(color = AppColors.Indigo)
    }
}

/**
 * Label for the primary dashboard button; RowScope lets it sit inside a button's content row.
 */
@JvmName("primaryButtonContentBody")
@Composable
fun RowScope.primaryButtonContent() {
    Text(
        text = stringResource(R.string.dashboard_open_search),
    )
}

/**
 * Label for the secondary dashboard button, placed in the same kind of row as the primary one.
 */
@JvmName("secondaryButtonContentBody")
@Composable
fun RowScope.secondaryButtonContent() {
    Text(
        text = stringResource(R.string.dashboard_add_provider),
    )
}

/**
 * Small label for a surface; the padding keeps the text off the surface edges.
 */
@JvmName("surfaceContentBody")
@Composable
fun BoxScope.surfaceContent() {
    Text(
        text = stringResource(R.string.dashboard_surface_label),
        modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
        style = MaterialTheme.typography.labelSmall,
    )
}

/** [listItemContent] in the form the compiled content dispatcher (ContextMenuComposableDispatcher) calls: the scope first, Unit back. */
@JvmName("listItemContent")
@Composable
fun listItemContentOf(scope: LazyItemScope): Any {
    with(scope) { listItemContent() }
    return Unit
}

/** [primaryButtonContent] in the form the compiled content dispatcher (ContextMenuComposableDispatcher) calls: the scope first, Unit back. */
@JvmName("primaryButtonContent")
@Composable
fun primaryButtonContentOf(scope: RowScope): Any {
    with(scope) { primaryButtonContent() }
    return Unit
}

/** [secondaryButtonContent] in the form the compiled content dispatcher (ContextMenuComposableDispatcher) calls: the scope first, Unit back. */
@JvmName("secondaryButtonContent")
@Composable
fun secondaryButtonContentOf(scope: RowScope): Any {
    with(scope) { secondaryButtonContent() }
    return Unit
}

/** [surfaceContent] in the form the compiled content dispatcher (ContextMenuComposableDispatcher) calls: the scope first, Unit back. */
@JvmName("surfaceContent")
@Composable
fun surfaceContentOf(scope: BoxScope): Any {
    with(scope) { surfaceContent() }
    return Unit
}
