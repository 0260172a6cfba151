/*
 * Supplies two text labels for TV buttons, each drawn from a string resource with 8 dp of
 * horizontal padding. The private functions hold the text, the two properties wrap them as
 * row-scoped composable lambdas, and the static functions run a lambda on a given row scope and
 * return Unit to callers that expect a value back.
 */
package app.fantasy.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Text
import com.bririro.app.R

object TvButtonContent {

    /**
     * The fixed JVM names keep these private bodies apart from the public static functions, which
     * take the plain names.
     */
    @JvmName("firstTvButtonContentBody")
    @Composable
    private fun RowScope.firstTvButtonContent() {
        Text(
            text = stringResource(R.string.vpn_tv_start_vpn),
            modifier = Modifier.padding(horizontal = 8.dp),
        )
    }

    @JvmName("secondTvButtonContentBody")
    @Composable
    private fun RowScope.secondTvButtonContent() {
        Text(
            text = stringResource(R.string.vpn_tv_reset),
            modifier = Modifier.padding(horizontal = 8.dp),
        )
    }

    val firstLabel: @Composable RowScope.() -> Unit = @Composable {
        firstTvButtonContent()
    }

    val secondLabel: @Composable RowScope.() -> Unit = @Composable {
        secondTvButtonContent()
    }

    /** [firstLabel] in the form the compiled content dispatcher (ContextMenuComposableDispatcher) calls: the scope first, Unit back. */
    @JvmStatic
    @JvmName("firstTvButtonContent")
    @androidx.compose.runtime.Composable
    fun firstLabelContent(scope: androidx.compose.foundation.layout.RowScope): Any {
        // The scope argument becomes the lambda's receiver, so the text is laid out inside the
        // caller's row.
        val content = firstLabel
        content(scope)
        return Unit
    }

    /** [secondLabel] in the form the compiled content dispatcher (ContextMenuComposableDispatcher) calls: the scope first, Unit back. */
    @JvmStatic
    @JvmName("secondTvButtonContent")
    @androidx.compose.runtime.Composable
    fun secondLabelContent(scope: androidx.compose.foundation.layout.RowScope): Any {
        val content = secondLabel
        content(scope)
        return Unit
    }
}
