/*
 * Defines the footer line for settings: StrictFilterIcon draws one string resource full width and
 * centred, and footerText wraps it for a caller that passes a BoxScope and expects a value back.
 */
package app.ui.settings

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text

/**
 * The private constructor means no instance is ever made; the composables are reached through the
 * companion.
 */
internal abstract class FooterContent private constructor() {
    companion object {
        @Composable
        fun StrictFilterIcon() {
            // footerText calls this with its BoxScope unused and returns Unit, so the padding and
            // alignment here decide the whole footer's look.
            Text(
                text = stringResource(2131756151),
                modifier = Modifier.fillMaxWidth().padding(vertical = 14.dp),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleSmall,
            )
        }

        // settingsB: the footer's text as the given DispatchingFunction3 calls it.
        @JvmStatic @Composable fun footerText(scope: androidx.compose.foundation.layout.BoxScope): Any { StrictFilterIcon(); return Unit }
    }
}
