package app.ui.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.tv.material3.Text
import com.bririro.app.R

/** A cancel button's label (the given app/ui/player ChannelFunctionDispatcher, kind 24). */
object CancelButtonComposables {
    @JvmStatic
    @Composable
    fun cancelLabel(scope: RowScope): Any {
        Text(stringResource(R.string.common_cancel))
        return Unit
    }
}
