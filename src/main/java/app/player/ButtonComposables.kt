package app.player

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.bririro.app.R

/**
 * Button labels are held as fixed lambdas, so recomposition reuses the same instances.
 */
object ButtonComposables {
    // RowScope.() -> Unit
    val firstButtonContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.tv_input_button_first))
    }

    // RowScope.() -> Unit
    val secondButtonContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.tv_input_button_other))
    }

    // RowScope.() -> Unit
    val thirdButtonContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.tv_input_button_second))
    }

    // RowScope.() -> Unit
    val fourthButtonContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.tv_input_button_third))
    }

    // RowScope.() -> Unit
    val fifthButtonContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.tv_input_button_second))
    }
}
