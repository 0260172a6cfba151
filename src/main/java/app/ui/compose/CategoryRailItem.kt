package app.ui.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Text
import com.bririro.domain.model.Category
import com.bririro.domain.model.Channel

/** One category of the category rail (LazyListContent, variant 0): its name. */
@Composable
fun CategoryRailItem(item: Any?) {
    ListItemLabel(item)
}

/** A list item's name: a category's or channel's name, else the item as text. */
@Composable
fun ListItemLabel(item: Any?) {
    val label = when (item) {
        is Category -> item.name
        is Channel -> item.name
        else -> item.toString()
    }
    Text(label, modifier = Modifier.padding(8.dp))
}
