package app.home.flow

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/** Empty content for the premium dialog. */
internal object PremiumDialogComposables {
    /**
     * Renders nothing, so the dialog shows no content from this function.
     */
    @Composable
    fun ColumnScope.premiumDialogContent() {
    }
}
