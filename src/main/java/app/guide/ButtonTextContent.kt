/*
 * Holds three reusable Compose content lambdas. Each renders one localized string as Text. The
 * first two take a RowScope receiver so they fit button content slots, and the third has no
 * receiver.
 */
package app.guide

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.bririro.app.R as UiR
import androidx.compose.material3.Text
import app.ui.theme.SettingsColors

object ButtonTextContent {
    /**
     * Renders tv_guide_top_error in the primary text color, while the tv_guide_top_ok variant
     * below uses the accent color.
     */
    val textButtonContentB: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(
                id = UiR.string.tv_guide_top_error
            ),
            color = SettingsColors.TextPrimary
        )
    }

    val textButtonContentA: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(
                id = UiR.string.tv_guide_top_ok
            ),
            color = SettingsColors.Accent
        )
    }

    val textContent: @Composable () -> Unit = {
        Text(
            text = stringResource(
                id = UiR.string.tv_guide_record
            ),
            color = SettingsColors.TextPrimary
        )
    }
}
