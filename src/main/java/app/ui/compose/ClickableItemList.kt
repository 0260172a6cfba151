package app.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Surface

/** [items] as a column of focusable rows (each its name), each running [onItemClick] (ListContentLambda's lists). */
@Composable
fun ClickableItemList(items: List<*>, onItemClick: () -> Unit, modifier: Modifier = Modifier) {
    LazyColumn(modifier, verticalArrangement = Arrangement.spacedBy(4.dp)) {
        items(items) { item -> Surface(onClick = onItemClick) { ListItemLabel(item) } }
    }
}

/** The home list in its box, as ListContentLambda (kind 0) calls it. */
object HomeStateMapper {
    @JvmStatic
    @Composable
    fun renderHomeList(items: List<*>, onItemClick: () -> Unit, scope: BoxWithConstraintsScope): Any {
        ClickableItemList(items, onItemClick, Modifier.fillMaxSize())
        return Unit
    }

    /**
     * The sync sources' choices in a column (SettingsFilterLambda, kind 0): two option groups, each its label, its
     * options, the current choice and the callback a pick goes to.
     */
    @JvmStatic
    @Composable
    fun renderHomeStatus(
        firstLabel: String, firstOptions: List<*>, firstSelection: String, onFirstSelected: (String) -> Unit,
        secondLabel: String, secondOptions: List<*>, secondSelection: String, onSecondSelected: (String) -> Unit,
        scope: androidx.compose.foundation.layout.ColumnScope,
    ): Any {
        VodComponents.OptionGroup(firstLabel, firstOptions, firstSelection, onFirstSelected)
        VodComponents.OptionGroup(secondLabel, secondOptions, secondSelection, onSecondSelected)
        return Unit
    }
}
