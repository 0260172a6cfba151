package app.ui.settings

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import app.ui.theme.DimensSpacing
import app.ui.theme.SettingsColors

/**
 * Shared composable content for TV settings surfaces and buttons.
 */
internal object TvItemContents {

    /** Label for a clickable surface, drawn in the accent text colour. */
    val titleSlot: @Composable BoxScope.() -> Unit = {
        Text(
            text = stringResource(2131756193),
            modifier = Modifier.padding(horizontal = 14.dp, vertical = 9.dp),
            color = SettingsColors.accentText,
            style = MaterialTheme.typography.labelMedium,
        )
    }

    /** Label for a clickable surface, using the default text colour. */
    val subtitleSlot: @Composable BoxScope.() -> Unit = {
        Text(
            text = stringResource(2131756228),
            modifier = Modifier.padding(horizontal = DimensSpacing.rowHorizontalPadding, vertical = 10.dp),
            style = MaterialTheme.typography.labelMedium,
        )
    }

    /** Label for a button. */
    val buttonSlot: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(2131756359),
        )
    }

    // The given app/ui/player ChannelFunctionDispatcher's kinds 25-27, in this object's order by scope (GUESS: the
    // compiled singletons' order within each scope type is this file's).
    @JvmStatic
    @Composable
    fun leadingContent(scope: androidx.compose.foundation.layout.BoxScope): Any {
        with(scope) { titleSlot() }
        return Unit
    }
    @JvmStatic
    @Composable
    fun trailingContent(scope: androidx.compose.foundation.layout.BoxScope): Any {
        with(scope) { subtitleSlot() }
        return Unit
    }
    @JvmStatic
    @Composable
    fun rowContent(scope: androidx.compose.foundation.layout.RowScope): Any {
        with(scope) { buttonSlot() }
        return Unit
    }
}
