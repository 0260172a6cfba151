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
    @JvmName("firstButtonContentBody")
    @Composable
    fun RowScope.firstButtonContent() {
        TextComponents.Text(stringResource(R.string.alert_buttons_first_item_2))
    }

    @JvmName("secondButtonContentBody")
    @Composable
    fun RowScope.secondButtonContent() {
        TextComponents.Text(stringResource(R.string.alert_buttons_second_item_2))
    }

    /** [firstButtonContent] in the form the compiled content dispatcher (ContextMenuComposableDispatcher) calls: static, the scope first, Unit back. */
    @JvmStatic
    @JvmName("firstButtonContent")
    @androidx.compose.runtime.Composable
    fun firstButtonContentOf(scope: androidx.compose.foundation.layout.RowScope): Any {
        with(scope) { firstButtonContent() }
        return Unit
    }

    /** [secondButtonContent] in the form the compiled content dispatcher (ContextMenuComposableDispatcher) calls: static, the scope first, Unit back. */
    @JvmStatic
    @JvmName("secondButtonContent")
    @androidx.compose.runtime.Composable
    fun secondButtonContentOf(scope: androidx.compose.foundation.layout.RowScope): Any {
        with(scope) { secondButtonContent() }
        return Unit
    }
} // ButtonComposables
