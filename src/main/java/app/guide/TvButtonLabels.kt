/*
 * Holds button label content for TV buttons. Each property is a RowScope lambda that shows one
 * string resource as Text, so the string is read during composition from the current resources.
 */
package app.guide

import com.bririro.app.R
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.tv.material3.Text

object TvButtonLabels {
    val labelFirst: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.epg_left_panel_toggle))
    }
    val labelSecond: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.epg_reload))
    }
    val labelThird: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.common_filters))
    }
    val labelFourth: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.epg_reset_in_category))
    }
    /**
     * Takes a raw numeric resource ID rather than an R.string constant.
     */
    val labelFifth: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(2131755363))
    }
    val labelSixth: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(2131755367))
    }
    val labelSeventh: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.common_back))
    }
    /**
     * Shows the same string as labelFirst.
     */
    val labelEighth: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.epg_left_panel_toggle))
    }
}
