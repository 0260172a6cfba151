package parentalcontrol

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Button
import androidx.tv.material3.Text
import com.bririro.app.ui.screens.settings.parental.ParentalControlGroupViewModel

// The parts the given ParentalControlListContent lays the parental control list out with.

/** What the category rows edit (the list's mode tabs set it): their PIN protection, or whether they are shown. */
typealias CategoryMode = ContentTypeOption

/** The list's fixed items: kind 10 its heading, kind 11 the mode tabs, which set [state]. */
fun ActionDispatcher(state: MutableState<CategoryMode?>, kind: Int): @Composable LazyItemScope.() -> Unit = when (kind) {
    10 -> { { contentTypeHeader() } }
    else -> {
        {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                val mode = state.value ?: CategoryMode.PROTECTION
                for ((option, label) in listOf(CategoryMode.PROTECTION to "Locks", CategoryMode.VISIBILITY to "Visibility")) {
                    Button({ state.value = option }) {
                        Text(label, fontWeight = if (mode == option) FontWeight.Bold else FontWeight.Normal)
                    }
                }
            }
        }
    }
}

/** The key of the row at an index: [mapper] applied to that row (its ListItem key). */
fun PinStateUtils(mapper: (Any?) -> Any?, kind: Int, items: List<CategoryListState>): (Int) -> Any = { index -> mapper(items[index])!! }

/**
 * The category row at an index: its name and, as [mode] says, its lock (pending changes first, adult categories always
 * locked) or its hide/show switch.
 */
fun RankedTeamComposables(
    items: List<CategoryListState>,
    viewModel: ParentalControlGroupViewModel,
    mode: MutableState<CategoryMode?>,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val row = items[index]
    val category = row.category
    val pending = viewModel.lockedCategories.collectAsState()
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        if (mode.value == CategoryMode.VISIBILITY) {
            Button(CategoryProtectionAction(1, viewModel, row)) { Text("Hide / show") }
        } else {
            val locked = pending.value[category.protectionKey()] ?: category.isUserProtected()
            Button(CategoryProtectionAction(0, viewModel, row), enabled = !category.isAdult()) {
                Text(if (locked || category.isAdult()) "Locked" else "Unlocked")
            }
        }
        Text(category.name, color = Color.White)
    }
}
