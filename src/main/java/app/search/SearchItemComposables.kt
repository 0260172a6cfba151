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
        // Shown when no provider is active.
        SearchMessage(stringResource(2131756106), stringResource(2131756105))
    }

    @Composable
    fun RowScope.searchIconButton() {
        // The second argument is the icon's content description for accessibility.
        Icon(androidx.compose.material.icons.Icons.Filled.Search, stringResource(2131756087))
    }

    @Composable
    fun LazyItemScope.errorStateItem() {
        // Shown when the query has fewer than two characters.
        SearchMessage(stringResource(2131756109), stringResource(2131756116))
    }
}
