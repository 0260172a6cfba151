/*
 * Provides box-scope content that shows the default streams string as a padded label in the
 * labelMedium style. renderSurfaceText runs that same content on a given scope and returns Unit.
 */
package app.fantasy.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import com.bririro.app.R

internal val surfaceText: @Composable BoxScope.() -> Unit = {
    Text(
        text = stringResource(R.string.streams_default),
        modifier = Modifier.padding(horizontal = 12.dp, vertical = 7.dp),
        style = MaterialTheme.typography.labelMedium,
    )
}

/** [surfaceText] in the form the compiled content dispatcher (ContextMenuComposableDispatcher) calls: the scope first, Unit back. */
@Composable
fun renderSurfaceText(scope: BoxScope): Any {
    val content = surfaceText
    content(scope)
    return Unit
}
