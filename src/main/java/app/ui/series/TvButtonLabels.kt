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
}
