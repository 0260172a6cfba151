@file:JvmName("PinComposables")

package app.pin

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.tv.material3.Button
import androidx.tv.material3.Text

/**
 * The first item of a channel's programme list (ChannelListBuilder through CardContentLambda, kind 1): a Reload button
 * that runs [onRetry], reached through [focusRequester]; it can be chosen only while [enabled].
 */
@Composable
fun itemContent(onRetry: () -> Unit, focusRequester: FocusRequester, enabled: Boolean, scope: LazyItemScope): Unit? {
    Button(onClick = onRetry, enabled = enabled, modifier = Modifier.fillMaxWidth().focusRequester(focusRequester)) {
        Text("Reload")
    }
    return Unit
}
