package app.ui.settings

import app.ui.theme.SettingsColors
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import com.bririro.app.R

/**
 * Label slots for the internal PIN setting, one for the title and one for the summary, sharing the
 * same padding, color and body style.
 */
object ComposableLambdas {

    /**
     * Reads the PIN title string inside composition, so it follows the current locale.
     */
    val labelOneComposable: (@Composable BoxScope.() -> Unit) = {
        val title = stringResource(R.string.settings_internal_pin_title)

        Text(
            text = title,
            modifier = Modifier.padding(horizontal = 14.dp, vertical = 10.dp),
            color = SettingsColors.textColor,
            style = MaterialTheme.typography.bodyLarge
        )
    }

    /**
     * Reads the PIN summary string, laid out the same way as the title so both rows align.
     */
    val labelTwoComposable: (@Composable BoxScope.() -> Unit) = {
        val description = stringResource(R.string.settings_internal_pin_summary)

        Text(
            text = description,
            modifier = Modifier.padding(horizontal = 14.dp, vertical = 10.dp),
            color = SettingsColors.textColor,
            style = MaterialTheme.typography.bodyLarge
        )
    }

    /** Compose's remembered content lambda, as the given Java pieces call it through this name: a row's item content (CategoryRowsContent). */
    @JvmStatic
    @Composable
    @Suppress("UNCHECKED_CAST")
    fun rememberComposableLambda(key: Int, tracked: Boolean, block: Any): Function3<Any?, androidx.compose.runtime.Composer, Int, Unit> =
        uncheckedLambda(androidx.compose.runtime.internal.rememberComposableLambda(key, tracked, block))

    /** The lambda as the compiled form's function type; Kotlin's own cast checks the arity a ComposableLambda doesn't report. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> uncheckedLambda(lambda: Any): T = lambda as T

    // settingsB: the two labels as the given DispatchingFunction3 calls them.
    @JvmStatic @Composable fun renderLabelOne(scope: BoxScope): Any { scope.labelOneComposable(); return Unit }
    @JvmStatic @Composable fun renderLabelTwo(scope: BoxScope): Any { scope.labelTwoComposable(); return Unit }
}
