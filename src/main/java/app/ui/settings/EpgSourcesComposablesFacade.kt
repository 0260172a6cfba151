package app.ui.settings

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * The EPG sources screen's pieces under the name the given app/ui/player ChannelFunctionDispatcher calls (kinds 28 and
 * 29): the first list item (the sources' header) and the first box (Add source) of EpgSourcesComposables.kt (GUESS:
 * the first of each scope type).
 */
object EpgSourcesComposables {
    @JvmStatic
    @Composable
    fun sourceItem(scope: LazyItemScope): Any {
        with(scope) { epgSourcesHeaderLambda() }
        return Unit
    }

    @JvmStatic
    @Composable
    fun sourceBox(scope: BoxScope): Any {
        with(scope) { addSourceButtonLambda() }
        return Unit
    }
}
