package app.autotune

import com.bririro.app.R
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.compose2.TextComponents
import androidx.compose.foundation.layout.RowScope

/**
 * Label contents for two TvButtons.
 */
object ButtonComposables {

    /**
     * Both labels take their text from string resources, so wording changes belong in the
     * resources, not here.
     */
    @Composable
    fun RowScope.firstButtonContent() {
        TextComponents.Text(stringResource(R.string.alert_buttons_first_item_2))
    }

    @Composable
    fun RowScope.secondButtonContent() {
        TextComponents.Text(stringResource(R.string.alert_buttons_second_item_2))
    }
} // ButtonComposables
