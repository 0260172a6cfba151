package app.ui.provider

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.tv.material3.Text
import com.bririro.app.R

/**
 * The combined playlist dialogs' fixed pieces (the given app/ui/player ChannelFunctionDispatcher, kinds 13-16): the
 * confirm and cancel buttons' labels, the dialog's heading in its column and in its box.
 */
object CombinedM3uDialogs {
    @JvmStatic
    @Composable
    fun confirmRowContent(scope: RowScope): Any {
        Text(stringResource(R.string.common_save))
        return Unit
    }

    @JvmStatic
    @Composable
    fun cancelRowContent(scope: RowScope): Any {
        Text(stringResource(R.string.common_cancel))
        return Unit
    }

    @JvmStatic
    @Composable
    fun columnContent(scope: ColumnScope): Any {
        Text("Combined playlist")
        return Unit
    }

    @JvmStatic
    @Composable
    fun boxContent(scope: BoxScope): Any {
        Text("Combined playlist")
        return Unit
    }
}
