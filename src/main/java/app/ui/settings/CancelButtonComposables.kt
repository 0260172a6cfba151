package app.ui.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// Content of the cancel button.
val cancelButtonContent: @Composable RowScope.() -> Unit = {
    Text("Cancel")
}

/** [cancelButtonContent] under the name the given app/ui/player ChannelFunctionDispatcher calls (kind 24). */
object CancelButtonComposables {
    @JvmStatic
    @Composable
    fun cancelLabel(scope: RowScope): Any {
        with(scope) { cancelButtonContent() }
        return Unit
    }
}
