/*
 * Defines two single-line TV button labels as composable row content.
 */
package app.home.flow

import androidx.compose.foundation.layout.RowScope

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.tv.material3.Text
import com.bririro.app.R

/**
 * maxLines = 1 keeps the label on one line.
 */
val tvButtonTextOne: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.browse_empty_favorites_groups_action), maxLines = 1)
}

val tvButtonTextTwo: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.browse_empty_favorites_channels_action), maxLines = 1)
}
