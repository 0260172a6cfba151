/*
 * Holds the search screen's fixed UI pieces: two message items for list states and a search icon.
 * The extension forms need a LazyItemScope or RowScope receiver. The @JvmStatic wrappers take that
 * scope as a plain parameter, call the matching piece, and return Unit typed as Any. The message
 * items show two string resources each through SearchMessage.
 */
package app.search

import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material.icons.filled.Search
import androidx.compose.ui.res.stringResource

object SearchItemComposables {
    @Composable
    fun LazyItemScope.emptyStateItem() {
        SearchMessage(stringResource(2131756106), stringResource(2131756105))
    }

    @Composable
    fun RowScope.searchIconButton() {
        Icon(androidx.compose.material.icons.Icons.Filled.Search, stringResource(2131756087))
    }

    @Composable
    fun LazyItemScope.errorStateItem() {
        SearchMessage(stringResource(2131756109), stringResource(2131756116))
    }

    // The given app/ui/player ChannelFunctionDispatcher's kinds 17-19, in this object's order by scope (GUESS: the
    // compiled singletons' order within each scope type is this file's).
    @JvmStatic
    @Composable
    fun resultItem(scope: androidx.compose.foundation.lazy.LazyItemScope): Any {
        // with(scope) supplies the receiver that the extension function requires.
        with(scope) { emptyStateItem() }
        return Unit
    }
    @JvmStatic
    @Composable
    fun emptyItem(scope: androidx.compose.foundation.lazy.LazyItemScope): Any {
        with(scope) { errorStateItem() }
        return Unit
    }
    @JvmStatic
    @Composable
    fun boxContent(scope: androidx.compose.foundation.layout.BoxScope): Any {
        // BoxScope is not a RowScope, so the icon is drawn directly rather than through
        // searchIconButton.
        Icon(androidx.compose.material.icons.Icons.Filled.Search, stringResource(2131756087))
        return Unit
    }
}
