package app.ui.series

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.tv.material3.Text

object TvButtonLabels {
    /**
     * Button row content showing one string resource as text.
     */
    val labelComposable: @Composable RowScope.() -> Unit = {
        Text(stringResource(2131756120))
    }

    // The given app/ui/player ChannelFunctionDispatcher's kinds 20, in this object's order by scope (GUESS: the
    // compiled singletons' order within each scope type is this file's).
    @JvmStatic
    @Composable
    fun buttonLabel(scope: androidx.compose.foundation.layout.RowScope): Any {
        with(scope) { labelComposable() }
        return Unit
    }
}
