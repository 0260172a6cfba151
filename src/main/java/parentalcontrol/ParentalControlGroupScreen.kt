package parentalcontrol

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.tv.material3.Button
import androidx.tv.material3.Text
import app.pin.PinDialog
import com.bririro.app.ui.screens.settings.parental.ParentalControlGroupViewModel
import com.bririro.domain.model.ContentType
import kotlinx.coroutines.launch

/** The snackbar message and the empty list of the parental control screen. */
object CastActionFactory {
    @Composable
    fun EmptyCategoriesMessage() {
        Text("This provider has no categories yet.", color = Color.White.copy(alpha = 0.7f), modifier = Modifier.padding(16.dp))
    }
}

/**
 * The parental control of one provider (the "providerId" argument of its route): lock or unlock each category
 * (saved once the PIN is set or checked), and hide or show all categories of a content type.
 */
@Composable
fun ParentalControlGroupScreen(
    currentRoute: String,
    onNavigate: (String) -> Unit,
    onBack: () -> Unit,
    viewModel: ParentalControlGroupViewModel = hiltViewModel(),
) {
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    val pending = viewModel.lockedCategories.collectAsStateWithLifecycle()
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val snackbarHostState = remember { SnackbarHostState() }
    val pinState = remember { mutableStateOf<PinAction?>(null) }
    val pendingState = remember { mutableStateOf<Boolean?>(null) }
    val pinError = remember { mutableStateOf<String?>(null) }
    val typeState = remember { mutableStateOf<ContentType?>(null) }

    LaunchedEffect(uiState.value.userMessage) { ResetPinErrorCoroutine(uiState, snackbarHostState, viewModel) }

    Box(Modifier.fillMaxSize().background(Color.Black)) {
        Column(Modifier.fillMaxSize().padding(32.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                Button(onBack) { Text("Back") }
                Text("Parental control", color = Color.White, fontSize = 28.sp)
            }
            val state = uiState.value
            Text(
                "${state.visibleCategoryCount} visible · ${state.hiddenCategoryCount} hidden · ${state.pendingProtectionChangeCount} unsaved",
                color = Color.White.copy(alpha = 0.7f),
            )
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                for (type in listOf(ContentType.LIVE, ContentType.MOVIE, ContentType.SERIES)) {
                    Button({ typeState.value = type; ParentalControlAction(0, viewModel, typeState).invoke() }) { Text("Hide ${type.displayLabel()}") }
                    Button({ typeState.value = type; ParentalControlAction(1, viewModel, typeState).invoke() }) { Text("Show ${type.displayLabel()}") }
                }
            }
            Button(
                { pinState.value = if (state.hasParentalPin) PinAction.VERIFY_PIN else PinAction.SET_PIN; pendingState.value = true },
                enabled = state.hasPendingProtectionChanges,
            ) { Text("Save locks") }
            LazyColumn(Modifier.fillMaxWidth().weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                if (state.categories.isEmpty()) {
                    item(content = ParentalControlComposables.emptyItemContent)
                } else {
                    items(state.categories, key = { it.id }) { category ->
                        val row = CategoryListState(category)
                        val locked = pending.value[category.protectionKey()] ?: category.isUserProtected()
                        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                            Button(CategoryProtectionAction(0, viewModel, row), enabled = !category.isAdult()) {
                                Text(if (locked || category.isAdult()) "Locked" else "Unlocked")
                            }
                            Button(CategoryProtectionAction(1, viewModel, row)) { Text("Hide / show") }
                            Text(category.name, color = Color.White)
                        }
                    }
                }
            }
        }
        SnackbarHost(snackbarHostState, Modifier.align(Alignment.BottomCenter))
        if (pinState.value != null) {
            PinDialog(
                onDismissRequest = { pinState.value = null; pinError.value = null },
                onPinEntered = { pin -> scope.launch { PinSubmitCoroutine(viewModel, pin, context, pinState, pendingState, pinError) } },
                title = if (pinState.value == PinAction.SET_PIN) "Set a PIN" else "Enter your PIN",
                error = pinError.value,
            )
        }
    }
}
