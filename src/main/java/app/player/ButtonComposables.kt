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

    /** [firstButtonContent] in the form the compiled content dispatcher (ContextMenuComposableDispatcher) calls: the scope first, Unit back. */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun createFirstButton(scope: androidx.compose.foundation.layout.RowScope): Any {
        val content = firstButtonContent
        content(scope)
        return Unit
    }

    /** [secondButtonContent] in the form the compiled content dispatcher (ContextMenuComposableDispatcher) calls: the scope first, Unit back. */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun createSecondButton(scope: androidx.compose.foundation.layout.RowScope): Any {
        val content = secondButtonContent
        content(scope)
        return Unit
    }

    /** [thirdButtonContent] in the form the compiled content dispatcher (ContextMenuComposableDispatcher) calls: the scope first, Unit back. */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun createThirdButton(scope: androidx.compose.foundation.layout.RowScope): Any {
        val content = thirdButtonContent
        content(scope)
        return Unit
    }

    /** [fourthButtonContent] in the form the compiled content dispatcher (ContextMenuComposableDispatcher) calls: the scope first, Unit back. */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun createFourthButton(scope: androidx.compose.foundation.layout.RowScope): Any {
        val content = fourthButtonContent
        content(scope)
        return Unit
    }

    /** [fifthButtonContent] in the form the compiled content dispatcher (ContextMenuComposableDispatcher) calls: the scope first, Unit back. */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun createFifthButton(scope: androidx.compose.foundation.layout.RowScope): Any {
        val content = fifthButtonContent
        content(scope)
        return Unit
    }
}
